/*
 * Drives the image upload screen, the thumbnail grid and the image pager under Robolectric, using
 * helpers inherited from ScreenTestCase to open screens, tap views, read the next started intent
 * and wait for server replies. upload() builds the extras that UploadImageActivity reads. With an
 * empty url the upload button goes straight to the picker. With an existing URL it opens a popup
 * that offers a larger view or a change. The last test hands the grid's intent extras to the
 * pager, so the page index is checked across both screens.
 */
package com.lanvalor.wuche_shipper.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.ScreenTestCase;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** UploadImageActivity (pick, upload, return the URL), the thumbnail grid and the pager. */
public class ImageTest extends ScreenTestCase {

    /**
     * Builds the extras the upload screen reads: the current image URL (empty when there is none
     * yet), type 2 and a title. open() launches the screen with them.
     */
    private UploadImageActivity upload(String url) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putInt("type", 2);
        b.putString("title", "手持身份证合照");
        return open(UploadImageActivity.class, b);
    }

    @Test
    public void picksUploadsAndReturnsTheUrl() throws Exception {
        // Logs in first because this test sends the file to the server; the second test never
        // uploads and skips the login.
        login();
        UploadImageActivity a = upload("");
        click(a.findViewById(R.id.btn_uploadImg));
        // With an empty url the tap starts the content picker at once, without the popup used in
        // the next test.
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A three-byte file in the cache directory is what the picker returns; only its file Uri
        // is handed back.
        File f = new File(a.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Delivers the picker result as if the user chose f, which starts the upload.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The toast and the activity result are only set once the upload reply arrives, so the
        // assertions must wait for it.
        waitForReplies();
        assertTrue(toasted("上传成功"));
        assertEquals(UploadImageActivity.UPLOAD_IMAGE_CODE, shadowOf(a).getResultCode());
        // The URL returned to the caller lies under the server's files/ path, so it is the
        // uploaded copy and not the local Uri.
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("url").startsWith(server.baseUrl() + "files/"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void existingImageOffersLargerViewOrModify() {
        // Passing an existing URL changes the button label and makes a tap open a popup instead of
        // the picker.
        UploadImageActivity a = upload(server.baseUrl() + "files/id.png");
        Button button = a.findViewById(R.id.btn_uploadImg);
        assertEquals("查看/修改认证图片", button.getText().toString());
        click(button);
        assertTrue(popup().isShowing());
        click(popup().getContentView().findViewById(R.id.tv_largerImage));
        Intent pager = nextStarted(a);
        assertEquals(ViewPagerActivity.class.getName(), pager.getComponent().getClassName());
        // The pager gets a one-element list that holds only the current image URL.
        assertEquals(Arrays.asList(server.baseUrl() + "files/id.png"), pager.getSerializableExtra("imageList"));
        // Taps again to reach the popup's modify choice, which leads to the same picker as in the
        // first test.
        click(button);
        click(popup().getContentView().findViewById(R.id.tv_modify));
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted(a).getAction());
    }

    @Test
    public void aTappedThumbnailOpensThePagerThere() {
        Bundle b = new Bundle();
        b.putString("title", "装货照片");
        // Only positions and the count are checked, so bare file names are enough as URLs.
        b.putSerializable("imageUrls", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")));
        PictureViewActivity grid = open(PictureViewActivity.class, b);
        // Tapping the second thumbnail (row 1) must start the pager at page 1.
        click(row(list(grid.findViewById(R.id.recyclerView)), 1));
        Intent next = nextStarted(grid);
        assertEquals(1, next.getIntExtra("page", -1));
        // Opens the pager with exactly the extras the grid sent, so the page hand-off is checked
        // end to end.
        ViewPagerActivity a = open(ViewPagerActivity.class, next.getExtras());
        ViewPager pager = a.findViewById(R.id.view_pager);
        TextView title = a.findViewById(R.id.tv_title);
        assertEquals(1, pager.getCurrentItem());
        // The title is the 1-based page over the count: page index 1 of 3 images shows "2/3".
        assertEquals("2/3", title.getText().toString());
        pager.setCurrentItem(2); // a swipe
        assertEquals("3/3", title.getText().toString());
    }
}
