/*
 * Static holder of the logged-in user's profile, shared by the whole app. Setters store a field
 * and dispatch the matching DataChangeDispatcher event, while loadUserInfo fills fields silently
 * and refreshAll later dispatches them all at once. init must run before addListener,
 * removeListener or addMaterial, because it creates both collections. A userId of 0 means logged
 * out, and ensureLoggedIn then opens LoginActivity.
 */
package com.dramefen.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.dramefen.mainmenu.material.AddressBean;
import com.dramefen.common.ImageLoader;
import com.dramefen.common.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maintain the user information in the app.
 */
public final class UserManager {
	public static int userId = 0; // 0: not login, >0: user id
	private static String email;
	private static String nickname;
	private static int gender;
	private static int level;
	private static int matchTag;
	private static String signature;

	private static Bitmap avatar;
	private static String avatarUrl;

	/**
	 * Raw map keyed by the bean's id converted to a String.
	 */
	private static HashMap addressMaterials; // <id,AddressBean>
	private static ArrayList<UserChangeListener> userChangeListeners;
	
	public static void init() {

		// Seeds one entry: the map is empty, so size() is 0, the first AddressBean gets id 0 and
		// it is stored under the key "0".
		addressMaterials = new HashMap();
		AddressBean me = new AddressBean();
		me.setId(addressMaterials.size());
		addressMaterials.put(String.valueOf(me.getId()), me);

		userChangeListeners = new ArrayList<UserChangeListener>();
	}
	/**
	 * Set the nickname for the user
	 * @param nickname is the new nickname for the user
	 */
	public static void setNickname(String nickname) {
		UserManager.nickname = nickname;
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_NICKNAME_CHANGE, new Intent());
	}
	
	/**
	 * Get the nickname of the user
	 * @return the nickname of the user
	 */
	public static String getNickname() {
		return nickname;
	}
	
	/**
	 * Set the gender of the user
	 * @param gender is the gender of the user
	 */
	public static void setGender(int gender) {
		UserManager.gender = gender;
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_GENDER_CHANGE, new Intent());
	}
	
	/**
	 * Get the gender of the user
	 * @return the gender of the user
	 */
	public static int getGender() {
		return gender;
	}
	
	/**
	 * There is no setter, so level changes only in loadUserInfo, logout and clearSession.
	 */
	public static int getLevel() {
		return level;
	}
	
	/**
	 * Set the signature for the user
	 * @param signature is the signature for the user
	 */
	public static void setSignature(String signature) {
		UserManager.signature = signature;
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_SIGNNAME_CHANGE, new Intent());
	}
	
	/**
	 * Get the signature of the user
	 * @return the signature of the user
	 */
	public static String getSignature() {
		return signature;
	}
	
	/**
	 * Set the type that we want to match
	 * @param matchTag is the type that we want to match
	 */
	public static void setMatchTag(int matchTag) {
		UserManager.matchTag = matchTag;
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_MATCH_CHANGE, new Intent());
	}
	
	/**
	 * Get the current match tag
	 * @return the current match tag
	 */
	public static int getMatchTag() {
		return matchTag;
	}
	
	/**
	 * Set the avatar for the user
	 * @param avatar is the new avatar
	 */
	public static void setAvatar(Bitmap avatar) {
		UserManager.avatar = avatar;
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_HEAD_CHANGE, new Intent());
	}
	
	/**
	 * Get the avatar of the user
	 * @return an image of the user
	 */
	public static Bitmap getAvatar() {
		return avatar;
	}
	
	/**
	 * Set the URL of the avatar
	 * @param avatarUrl is the URL of the avatar
	 */
	public static void setAvatarUrl(String avatarUrl) {
		// Unlike the other setters this dispatches nothing, and the image is fetched only when
		// refreshAll runs.
		UserManager.avatarUrl = avatarUrl;
	}
	
	/**
	 * Get the URL of the avatar
	 * @return the URL of the avatar
	 */
	public static String getAvatarUrl() {
		return avatarUrl;
	}
	
	/**
	 * Get the email of the user
	 * @return the email of the user
	 */
	public static String getEmail() {
		return email;
	}
	
	/**
	 * Clears the session without notifying anyone
	 */
	public static void clearSession(){
		userId = 0;
		// Clears the same fields as logout, but matchTag keeps its value and the saved auto-login
		// info stays in preferences.
		email = nickname = signature = avatarUrl = null;
		gender = level = 0;
		avatar = null;
	}
	
	/**
	 * Register a listener that is notified when a material is added
	 * @param listener is the listener
	 */
	public static void addListener(UserChangeListener listener) {
		// Duplicates are kept, so a listener added twice is notified twice.
		userChangeListeners.add(listener);
	}
	
	/**
	 * Unregister a listener that is notified when a material is added
	 * @param listener is the listener
	 */
	public static void removeListener(UserChangeListener listener) {
		// ArrayList.remove drops only the first matching entry.
		userChangeListeners.remove(listener);
	}
	
	/**
	 * Get all of the materials corresponding to the user
	 * @return the materials
	 */
	public static HashMap getMaterials(){
		// Returns the map itself, so changes made through it notify no listener.
		return addressMaterials;
	}
	
	/**
	 * Just add material, does not send any HttpRequests
	 * @param addressBean
	 */
	public static void addMaterial(AddressBean addressBean){
		// A bean with an existing id replaces the earlier one under that key, and listeners are
		// notified on every call; the list is iterated directly, so listeners must not add or
		// remove listeners inside onUserChanged.
		addressMaterials.put(String.valueOf(addressBean.getId()), addressBean);
		for (UserChangeListener changeListener : userChangeListeners) {
			changeListener.onUserChanged();
		}
	}
	
	/**
	 * Dispatches the nickname, level, gender, signature and match events and sends login success
	 * last; the avatar event comes later from AvatarCallback once the image loads.
	 */
	public static void refreshAll() {
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_NICKNAME_CHANGE, new Intent());
		// Without a URL, the previous avatar bitmap stays as it is.
		if(avatarUrl != null) {
			ImageLoader.loadBitmap(avatarUrl, new AvatarCallback());
		}
		
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_LEVEL_CHANGE, new Intent());
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_GENDER_CHANGE, new Intent());
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_SIGNNAME_CHANGE, new Intent());
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_MATCH_CHANGE, new Intent());
		
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_LOGINSUC, new Intent());		
	}
	
	public static void loadUserInfo(JSONObject json) throws JSONException {
		// Each read throws JSONException if its key is missing or has the wrong type; fields
		// assigned before the throw keep their new values, so a bad level leaves nickname,
		// avatarUrl and email already updated.
		JSONObject userInfoJson = json.getJSONObject("user");
		// The id, username, group_id and group_level values are not stored, but each read still
		// throws when its key is missing.
		userInfoJson.getInt("id");
		userInfoJson.getString("username");
		UserManager.nickname = userInfoJson.getString("nickname");
		UserManager.avatarUrl = userInfoJson.getString("logo");
		UserManager.email = userInfoJson.getString("email");
		UserManager.level = userInfoJson.getInt("level");
		UserManager.gender = userInfoJson.getInt("gender");
		UserManager.signature = userInfoJson.getString("introduce");
		UserManager.matchTag = userInfoJson.getInt("is_tagmatch");
		userInfoJson.getInt("group_id");
		userInfoJson.getInt("group_level");
	}
	
	/**
	 * Check whether the user is login, if not, start the login activity
	 * @param cxt is from where we call this function
	 * @return true if user is login, otherwise false
	 */
	public static boolean ensureLoggedIn(Context cxt){
		// Returns false right after starting the login screen, without waiting for the login
		// result.
		if (userId != 0){
			return true;
		} else {
			Intent login = new Intent(cxt, LoginActivity.class);
			cxt.startActivity(login);
			return false;
		}
	}
	
	public static boolean isNetworkAvailable(Context cxt) {
		NetworkInfo info = ((ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the info is null, so the result is false.
		return info != null && info.isConnected();
	}
	
	/**
	 * Clears every profile field including matchTag, notifies listeners, then deletes the
	 * auto-login info saved by FetchUserInfoCallback.
	 */
	public static void logout(Context cxt) {
		userId = 0;
		email = nickname = signature = avatarUrl = null;
		gender = level = 0;
		matchTag = 0;
		avatar = null;
		
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_USER_LOGINOUT, new Intent());
		PreferenceUtils.remove(cxt, "SHAREDPREFERENCE_KEY_AUTOLOGININFO");
		Toast.makeText(cxt, "您已退出登录", Toast.LENGTH_SHORT).show();
	}
}
