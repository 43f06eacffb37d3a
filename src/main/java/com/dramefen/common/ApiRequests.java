/*
 * Builds signed Apache HttpClient POST requests for the app's server endpoints, with one static
 * factory per endpoint. Each factory resolves its URL with buildUrl and starts a multipart form
 * through newSignedRequest, which adds the encrypted m field. It then appends its own text fields
 * with addFormParam and returns whatever HttpHelper.createPostRequest makes from the URL and form.
 * The static deviceId and versionCode fields and UserManager.userId are read each time a form is
 * signed, so they must be assigned before the first request is built. Every field except the
 * uploaded image goes through addFormParam as a UTF-8 text part.
 */
package com.dramefen.common;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dramefen.main.UserManager;
import com.dramefen.net.HttpHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;

public final class ApiRequests {

    /**
     * Device identifier placed last in every signed m string; it is read when each request is
     * signed, so if it is still unassigned StringBuilder appends the text null in its place.
     */
    public static String deviceId;
    /**
     * App version number placed in the m string right after the fixed segment; it is read at
     * signing time, so a later change affects only requests built afterwards.
     */
    public static int versionCode;
    public static String versionName;

    /**
     * Appends the endpoint path to the base from the api.base system property, or to the built-in
     * default base when that property is unset. No separator is inserted, so each path begins with
     * a slash, as in /user/getuserinfo.
     */
    private static final String buildUrl(String path) {
        return System.getProperty("api.base", "https://api.shop.example") + path;
    }

    /**
     * Adds one text part encoded as UTF-8. Any exception while building or adding the part is
     * caught and the field is simply left out of the form, so this call never throws to the
     * request factories.
     */
    private static final void addFormParam(MultipartEntity form, String name, String value) {
        try {
            form.addPart(name, new StringBody(value, Charset.forName("UTF-8")));
            return;
        }
        catch (Exception e) {
            return;
        }
    }

    // Every request carries an encrypted "m" field built from the path, app version, user and device
    private static final MultipartEntity newSignedRequest(String path) {
        // The plain string is the path, a fixed segment, versionCode, UserManager.userId and
        // deviceId, joined with ~@~@ separators. For example, with versionCode 12, user 7 and
        // device d1 the string ends ~@~@12~@~@7~@~@d1. Only the encrypted result is sent, as the
        // first field of the form.
        MultipartEntity request = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        String m = RsaEncryptor.encrypt((new StringBuilder()).append(path).append("~@~@SIGN_SECRET~@~@android~@~@").append(versionCode).append("~@~@").append(UserManager.userId).append("~@~@").append(deviceId).toString());
        addFormParam(request, "m", m);
        return request;
    }

    /**
     * Sends no parameters besides the signed m field, so the request depends only on the user and
     * device inside that string.
     */
    public static HttpRequestBase getWalletRequest() {
        String url = buildUrl("/ucenter/getwallet");
        MultipartEntity request = newSignedRequest("/ucenter/getwallet");
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Always asks for page 1 with 10 entries, since no page argument is taken.
     */
    public static HttpRequestBase getScoreRankRequest(int id) {
        String url = buildUrl("/group/scorerank");
        MultipartEntity request = newSignedRequest("/group/scorerank");
        addFormParam(request, "id", String.valueOf(id));
        addFormParam(request, "page", String.valueOf(1));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Pages through a group's members 10 at a time, and the page value is passed through
     * unchecked.
     */
    public static HttpRequestBase getMemberListRequest(int groupId, int page) {
        String url = buildUrl("/group/getmemberlist");
        MultipartEntity request = newSignedRequest("/group/getmemberlist");
        addFormParam(request, "id", String.valueOf(groupId));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Lists dynamics 10 per page for the given page number.
     */
    public static HttpRequestBase getDynamicListRequest(int page) {
        String url = buildUrl("/dynamic/getdynamiclist");
        MultipartEntity request = newSignedRequest("/dynamic/getdynamiclist");
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the game id as the id field, with no paging.
     */
    public static HttpRequestBase getGameInfoRequest(int gameId) {
        String url = buildUrl("/game/getgameinfo");
        MultipartEntity request = newSignedRequest("/game/getgameinfo");
        addFormParam(request, "id", String.valueOf(gameId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Uses a page size of 1000, unlike the 10 used by most list requests in this class.
     */
    public static HttpRequestBase getTagListRequest(int page) {
        String url = buildUrl("/user/gettaglist");
        MultipartEntity request = newSignedRequest("/user/gettaglist");
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(1000));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The user id goes in the id field, and like the tag list this asks for 1000 entries per page.
     */
    public static HttpRequestBase getUserTagRequest(int userId, int page) {
        String url = buildUrl("/user/getusertag");
        MultipartEntity request = newSignedRequest("/user/getusertag");
        addFormParam(request, "id", String.valueOf(userId));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(1000));
        return HttpHelper.createPostRequest(url, request);
    }

    public static HttpRequestBase getUserInfoRequest(int userId) {
        String url = buildUrl("/user/getuserinfo");
        MultipartEntity request = newSignedRequest("/user/getuserinfo");
        addFormParam(request, "id", String.valueOf(userId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the message id as id; the group is not named in the form.
     */
    public static HttpRequestBase deleteGroupMessageRequest(int messageId) {
        String url = buildUrl("/group/delmessage");
        MultipartEntity request = newSignedRequest("/group/delmessage");
        addFormParam(request, "id", String.valueOf(messageId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Pages through entries under one message, 10 per page, with the message id in the id field.
     */
    public static HttpRequestBase getMessageByIdRequest(int messageId, int page) {
        String url = buildUrl("/group/getmessagebyid");
        MultipartEntity request = newSignedRequest("/group/getmessagebyid");
        addFormParam(request, "id", String.valueOf(messageId));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Carries only the m field, so the version the server sees is the versionCode inside the
     * signed string.
     */
    public static HttpRequestBase checkForUpdateRequest() {
        String url = buildUrl("/app/checkforupdate");
        MultipartEntity request = newSignedRequest("/app/checkforupdate");
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The type field is fixed at 1, and no caller argument can change it.
     */
    public static HttpRequestBase setGroupGoodRequest(int messageId) {
        String url = buildUrl("/group/setgood");
        MultipartEntity request = newSignedRequest("/group/setgood");
        addFormParam(request, "id", String.valueOf(messageId));
        addFormParam(request, "type", String.valueOf(1));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Pages through a group's join applications, 10 per page.
     */
    public static HttpRequestBase getApplyListRequest(int groupId, int page) {
        String url = buildUrl("/group/getapplylist");
        MultipartEntity request = newSignedRequest("/group/getapplylist");
        addFormParam(request, "id", String.valueOf(groupId));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends only the group id besides m.
     */
    public static HttpRequestBase quitGroupRequest(int groupId) {
        String url = buildUrl("/group/quitgroup");
        MultipartEntity request = newSignedRequest("/group/quitgroup");
        addFormParam(request, "id", String.valueOf(groupId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Because two ids are sent, the fields are named group_id and user_id rather than the single
     * id used elsewhere.
     */
    public static HttpRequestBase deleteGroupMemberRequest(int groupId, int userId) {
        String url = buildUrl("/group/delmember");
        MultipartEntity request = newSignedRequest("/group/delmember");
        addFormParam(request, "group_id", String.valueOf(groupId));
        addFormParam(request, "user_id", String.valueOf(userId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends only the group id besides m.
     */
    public static HttpRequestBase joinGroupRequest(int groupId) {
        String url = buildUrl("/group/joingroup");
        MultipartEntity request = newSignedRequest("/group/joingroup");
        addFormParam(request, "id", String.valueOf(groupId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Pages through a group's admin purchases, 10 per page.
     */
    public static HttpRequestBase getAdminPurchaseRequest(int groupId, int page) {
        String url = buildUrl("/group/adminpurchase");
        MultipartEntity request = newSignedRequest("/group/adminpurchase");
        addFormParam(request, "id", String.valueOf(groupId));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the given id as the id field, with no paging.
     */
    public static HttpRequestBase getOrderPurchaseInfoRequest(int id) {
        String url = buildUrl("/ucenter/getorderpurchaseinfo");
        MultipartEntity request = newSignedRequest("/ucenter/getorderpurchaseinfo");
        addFormParam(request, "id", String.valueOf(id));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The status argument is sent under the field name type, followed by the page and a page size
     * of 10.
     */
    public static HttpRequestBase getOrderPurchaseListRequest(int status, int page) {
        String url = buildUrl("/ucenter/getorderpurchaselist");
        MultipartEntity request = newSignedRequest("/ucenter/getorderpurchaselist");
        addFormParam(request, "type", String.valueOf(status));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the order id as the id field.
     */
    public static HttpRequestBase deleteOrderPurchaseRequest(int orderId) {
        String url = buildUrl("/ucenter/delorderpurchase");
        MultipartEntity request = newSignedRequest("/ucenter/delorderpurchase");
        addFormParam(request, "id", String.valueOf(orderId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The amount goes in the count field; for example, id 42 and amount 3 are sent as id=42 and
     * count=3 in decimal text.
     */
    public static HttpRequestBase genOrderRequest(int id, int amount) {
        String url = buildUrl("/pay/genorder");
        MultipartEntity request = newSignedRequest("/pay/genorder");
        addFormParam(request, "id", String.valueOf(id));
        addFormParam(request, "count", String.valueOf(amount));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The purchase id is sent as id, with comments paged 10 at a time.
     */
    public static HttpRequestBase getCommentListRequest(int purchaseId, int page) {
        String url = buildUrl("/shop/getcommentlist");
        MultipartEntity request = newSignedRequest("/shop/getcommentlist");
        addFormParam(request, "id", String.valueOf(purchaseId));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Carries only the m field, with no parameters.
     */
    public static HttpRequestBase getPurchaseGameRequest() {
        String url = buildUrl("/home/purchasegame");
        MultipartEntity request = newSignedRequest("/home/purchasegame");
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The order id is a String here and is sent unchanged, unlike the int ids elsewhere that pass
     * through String.valueOf.
     */
    public static HttpRequestBase getPayInfoRequest(String orderId) {
        String url = buildUrl("/pay/getpayinfo");
        MultipartEntity request = newSignedRequest("/pay/getpayinfo");
        addFormParam(request, "id", orderId);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The type argument is sent as wallet_type and status as log_type, then the page and a page
     * size of 10.
     */
    public static HttpRequestBase getWalletLogRequest(int type, int status, int page) {
        String url = buildUrl("/ucenter/getwalletlog");
        MultipartEntity request = newSignedRequest("/ucenter/getwalletlog");
        addFormParam(request, "wallet_type", String.valueOf(type));
        addFormParam(request, "log_type", String.valueOf(status));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the group id as id, with no paging.
     */
    public static HttpRequestBase getGroupInfoRequest(int groupId) {
        String url = buildUrl("/group/getgroupinfo");
        MultipartEntity request = newSignedRequest("/group/getgroupinfo");
        addFormParam(request, "id", String.valueOf(groupId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the message id as id, with no paging.
     */
    public static HttpRequestBase getGroupMessageInfoRequest(int messageId) {
        String url = buildUrl("/group/getmessageinfo");
        MultipartEntity request = newSignedRequest("/group/getmessageinfo");
        addFormParam(request, "id", String.valueOf(messageId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The type field is fixed at 0, and only the group id and page vary.
     */
    public static HttpRequestBase getGroupMessageListRequest(int groupId, int page) {
        String url = buildUrl("/group/getmessagelist");
        MultipartEntity request = newSignedRequest("/group/getmessagelist");
        addFormParam(request, "id", String.valueOf(groupId));
        addFormParam(request, "type", String.valueOf(0));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends only a fixed page_size of 6 and no page number.
     */
    public static HttpRequestBase getGroupRecommendRequest() {
        String url = buildUrl("/home/grouprecommend");
        MultipartEntity request = newSignedRequest("/home/grouprecommend");
        addFormParam(request, "page_size", String.valueOf(6));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Filters by status and coupon type, both sent as decimal text, and pages 10 at a time.
     */
    public static HttpRequestBase getCouponListRequest(int status, int couponType, int page) {
        String url = buildUrl("/ucenter/getcouponlist");
        MultipartEntity request = newSignedRequest("/ucenter/getcouponlist");
        addFormParam(request, "status", String.valueOf(status));
        addFormParam(request, "type", String.valueOf(couponType));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The order id is sent with pay_type_id, address_id and use_gold_num all fixed at 0.
     */
    public static HttpRequestBase payOrderRequest(String orderId) {
        String url = buildUrl("/pay/payorder");
        MultipartEntity request = newSignedRequest("/pay/payorder");
        addFormParam(request, "id", orderId);
        addFormParam(request, "pay_type_id", String.valueOf(0));
        addFormParam(request, "address_id", String.valueOf(0));
        addFormParam(request, "use_gold_num", String.valueOf(0));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the purchase id as id.
     */
    public static HttpRequestBase buyPurchaseRequest(int purchaseId) {
        String url = buildUrl("/pay/buypurchase");
        MultipartEntity request = newSignedRequest("/pay/buypurchase");
        addFormParam(request, "id", String.valueOf(purchaseId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The whole tags string goes in a single tag field, so any joining of several tags is done by
     * the caller.
     */
    public static HttpRequestBase setUserTagRequest(String tags) {
        String url = buildUrl("/ucenter/setusertag");
        MultipartEntity request = newSignedRequest("/ucenter/setusertag");
        addFormParam(request, "tag", tags);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the card number as text with the user id under user_id.
     */
    public static HttpRequestBase cardPresentRequest(String cardNumber, int userId) {
        String url = buildUrl("/ucenter/cardpresent");
        MultipartEntity request = newSignedRequest("/ucenter/cardpresent");
        addFormParam(request, "card", cardNumber);
        addFormParam(request, "user_id", String.valueOf(userId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the title, content and email as three text fields.
     */
    public static HttpRequestBase feedbackRequest(String title, String content, String email) {
        String url = buildUrl("/app/feedback");
        MultipartEntity request = newSignedRequest("/app/feedback");
        addFormParam(request, "title", title);
        addFormParam(request, "content", content);
        addFormParam(request, "email", email);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The gender is sent as a number, with results paged 10 at a time.
     */
    public static HttpRequestBase tagMatchRequest(int gender, int page) {
        String url = buildUrl("/user/tagmatch");
        MultipartEntity request = newSignedRequest("/user/tagmatch");
        addFormParam(request, "gender", String.valueOf(gender));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The applyType argument is sent under the field name type, next to group_id and user_id.
     */
    public static HttpRequestBase setGroupApplyRequest(int groupId, int userId, int applyType) {
        String url = buildUrl("/group/setapply");
        MultipartEntity request = newSignedRequest("/group/setapply");
        addFormParam(request, "group_id", String.valueOf(groupId));
        addFormParam(request, "user_id", String.valueOf(userId));
        addFormParam(request, "type", String.valueOf(applyType));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The keyword field is added only when keyword is non-null, so an empty string is still sent
     * as an empty keyword.
     */
    public static HttpRequestBase getPurchaseListRequest(int typeId, int order, int page, String keyword) {
        String url = buildUrl("/shop/getpurchaselist");
        MultipartEntity request = newSignedRequest("/shop/getpurchaselist");
        addFormParam(request, "type_id", String.valueOf(typeId));
        addFormParam(request, "order", String.valueOf(order));
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        if (keyword != null)
            addFormParam(request, "keyword", keyword);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the id, the score as decimal text and the content text.
     */
    public static HttpRequestBase setPurchaseUsedRequest(int id, int score, String content) {
        String url = buildUrl("/ucenter/setpurchaseused");
        MultipartEntity request = newSignedRequest("/ucenter/setpurchaseused");
        addFormParam(request, "id", String.valueOf(id));
        addFormParam(request, "score", String.valueOf(score));
        addFormParam(request, "content", content);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the id and the content text.
     */
    public static HttpRequestBase setPurchaseRefundRequest(int id, String content) {
        String url = buildUrl("/ucenter/setpurchaserefund");
        MultipartEntity request = newSignedRequest("/ucenter/setpurchaserefund");
        addFormParam(request, "id", String.valueOf(id));
        addFormParam(request, "content", content);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the purchase id as id together with group_id.
     */
    public static HttpRequestBase getPurchaseInfoRequest(int id, int groupId) {
        String url = buildUrl("/shop/getpurchaseinfo");
        MultipartEntity request = newSignedRequest("/shop/getpurchaseinfo");
        addFormParam(request, "id", String.valueOf(id));
        addFormParam(request, "group_id", String.valueOf(groupId));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Carries only the m field.
     */
    public static HttpRequestBase getDayVisitRequest() {
        String url = buildUrl("/app/dayvisit");
        MultipartEntity request = newSignedRequest("/app/dayvisit");
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The content passes through String.valueOf, so a null content is sent as the text null. A
     * toUserId of 0 leaves to_user_id out, and image_list is sent as JSON array text only when the
     * array is non-null and non-empty.
     */
    public static HttpRequestBase addGroupMessageRequest(int groupId, int messageId, String content, int toUserId, JSONArray imageList) {
        String url = buildUrl("/group/addmessage");
        MultipartEntity request = newSignedRequest("/group/addmessage");
        addFormParam(request, "group_id", String.valueOf(groupId));
        addFormParam(request, "message_id", String.valueOf(messageId));
        addFormParam(request, "content", String.valueOf(content));
        if (toUserId != 0)
            addFormParam(request, "to_user_id", String.valueOf(toUserId));
        if (imageList != null && imageList.length() > 0)
            addFormParam(request, "image_list", imageList.toString());
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The verification message is sent in the content field.
     */
    public static HttpRequestBase sendGroupVerifyRequest(int groupId, String verifyMsg) {
        String url = buildUrl("/group/sendverify");
        MultipartEntity request = newSignedRequest("/group/sendverify");
        addFormParam(request, "id", String.valueOf(groupId));
        addFormParam(request, "content", verifyMsg);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The group_id field is always sent before the two optional fields.
     */
    public static HttpRequestBase editGroupRequest(int groupId, String desc, String joinAccess) {
        String url = buildUrl("/group/editgroup");
        MultipartEntity request = newSignedRequest("/group/editgroup");
        addFormParam(request, "group_id", String.valueOf(groupId));
        // Only non-null values are sent.
        if (desc != null)
            addFormParam(request, "desc", desc);
        if (joinAccess != null)
            addFormParam(request, "join_access", joinAccess);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Searches by the nickname text, 10 results per page.
     */
    public static HttpRequestBase searchUserByNicknameRequest(String name, int page) {
        String url = buildUrl("/user/searchbynickname");
        MultipartEntity request = newSignedRequest("/user/searchbynickname");
        addFormParam(request, "nickname", name);
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The type passes through String.valueOf, so null becomes the text null. The bitmap is
     * compressed to PNG in memory and sent as Base64 text in the image part.
     */
    public static HttpRequestBase uploadImageRequest(String type, Bitmap bitmap) {
        String url = buildUrl("/app/uploadimage");
        MultipartEntity request = newSignedRequest("/app/uploadimage");
        addFormParam(request, "type", String.valueOf(type));
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        byte[] bs = os.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and the text is sent as it is.
        String imageStr = Base64.encodeToString(bs, Base64.DEFAULT);
        // If the part cannot be built, the exception is caught, the image part is left out, and
        // the request is still returned.
        try {
            StringBody imageBody = new StringBody(imageStr);
            request.addPart("image", imageBody);
        } catch (Exception e) {
        }
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * The name is sent in the email field, and the password is RSA-encrypted on its own,
     * separately from the m field.
     */
    public static HttpRequestBase loginRequest(String name, String pwd) {
        String url = buildUrl("/account/login");
        MultipartEntity request = newSignedRequest("/account/login");
        addFormParam(request, "email", name);
        addFormParam(request, "password", RsaEncryptor.encrypt(pwd));
        return HttpHelper.createPostRequest(url, request);
    }

    /** The auto-login's password is stored RSA-encrypted, so it is sent as it is. */
    public static HttpRequestBase autoLoginRequest(String name, String encryptedPwd) {
        // Same endpoint and field names as loginRequest; only the password handling differs.
        String url = buildUrl("/account/login");
        MultipartEntity request = newSignedRequest("/account/login");
        addFormParam(request, "email", name);
        addFormParam(request, "password", encryptedPwd);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the nickname, the RSA-encrypted password and the email.
     */
    public static HttpRequestBase registerRequest(String name, String pwd, String email) {
        String url = buildUrl("/account/register");
        MultipartEntity request = newSignedRequest("/account/register");
        addFormParam(request, "nickname", name);
        addFormParam(request, "password", RsaEncryptor.encrypt(pwd));
        addFormParam(request, "email", email);
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Each argument is optional: a null leaves its field out, so passing only gender yields a form
     * with m and gender alone. The field names differ from the parameters: description goes to
     * introduce, tagSwitch to is_tagmatch, and the three face files to face_small, face_medium and
     * face_large.
     */
    public static HttpRequestBase setUserInfoRequest(String name, String gender, String faceFileSmall, String faceFileMedium, String faceFileLarge, String description, String tagSwitch) {
        String url = buildUrl("/ucenter/setuserinfo");
        MultipartEntity request = newSignedRequest("/ucenter/setuserinfo");
        if (name != null) {
            addFormParam(request, "nickname", name);
        }

        if (gender != null) {
            addFormParam(request, "gender", gender);
        }

        if (faceFileSmall != null) {
            addFormParam(request, "face_small", faceFileSmall);
        }

        if (faceFileMedium != null) {
            addFormParam(request, "face_medium", faceFileMedium);
        }

        if (faceFileLarge != null) {
            addFormParam(request, "face_large", faceFileLarge);
        }

        if (description != null) {
            addFormParam(request, "introduce", description);
        }

        if (tagSwitch != null) {
            addFormParam(request, "is_tagmatch", tagSwitch);
        }
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Carries only the m field.
     */
    public static HttpRequestBase getArticleRotatorRequest() {
        String url = buildUrl("/home/articlerotator");
        MultipartEntity request = newSignedRequest("/home/articlerotator");
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Pages through articles 10 at a time.
     */
    public static HttpRequestBase getArticleListRequest(int page) {
        String url = buildUrl("/home/articlelist");
        MultipartEntity request = newSignedRequest("/home/articlelist");
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

    /**
     * Sends the order id string as order_id, with results paged 10 at a time.
     */
    public static HttpRequestBase recommendByOrderRequest(String orderId, int page) {
        String url = buildUrl("/shop/recommendbyorder");
        MultipartEntity request = newSignedRequest("/shop/recommendbyorder");
        addFormParam(request, "order_id", orderId);
        addFormParam(request, "page", String.valueOf(page));
        addFormParam(request, "page_size", String.valueOf(10));
        return HttpHelper.createPostRequest(url, request);
    }

}
