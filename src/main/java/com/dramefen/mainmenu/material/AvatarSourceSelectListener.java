/*
 * The left button picks from the gallery and the right button captures with the camera; both start
 * for a result from the owner's activity, with request codes 1 and 2.
 */
package com.dramefen.mainmenu.material;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dramefen.ui.DialogButtonListener;

import java.io.File;

final class AvatarSourceSelectListener implements DialogButtonListener {

    final AvatarPickClickListener owner;

    AvatarSourceSelectListener(AvatarPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onLeftClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        owner.activity.startActivityForResult(intent, 1);
    }

    @Override
    public final void onRightClick() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo to the file at MaterialActivity.headPhotoPath instead of
        // returning it in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(MaterialActivity.headPhotoPath)));
        owner.activity.startActivityForResult(intent, 2);
    }
}
