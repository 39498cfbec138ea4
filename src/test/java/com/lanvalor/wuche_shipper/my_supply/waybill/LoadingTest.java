/*
 * Drives LoadingActivity through Robolectric against the server of SupplyTestCase. Each test logs
 * in, then opens the screen with the extras built by open. It checks the photo grid labels, the
 * date-then-time pickers and the submit path. The screen and grid fields are set by each open
 * call, so pick and label only work after it. pick hands a real PNG back through the started
 * activity's result, then waits for replies so the grid has redrawn before the next assertion.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestCase;
import com.lanvalor.wuche_shipper.my_supply.waybill.loading.LoadingActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Loading and unloading a waybill: the time, the photo grid, the quantities.
 */
public class LoadingTest extends SupplyTestCase {
    private LoadingActivity screen;
    private RecyclerView grid;

    /**
     * type chooses loading (0) or unloading (1), as the second cell's label shows in the first two
     * tests. With coalUnit 0 the first test expects the stored quantity to equal the typed weight.
     */
    private void open(int type, String code, String coalUnit) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("again", "0");
        b.putString("coalUnitName", "吨");
        b.putString("code", code);
        b.putString("coalUnit", coalUnit);
        // Both fields are overwritten here, so opening again points grid at the new screen.
        screen = open(LoadingActivity.class, b);
        grid = screen.findViewById(R.id.recyclerView);
    }

    /** Taps a cell that opens the picker and answers with a photo. */
    private void pick(int position) throws Exception {
        // Tapping an add cell starts the picker for a result, so the next started-for-result
        // intent is the one that must be answered.
        click(row(grid, position));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "photo" + position + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64 by 48 bitmap is written as a real PNG so the Uri handed back points at a
            // readable image file.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForReplies();
    }

    private String label(int position) {
        return text(row(grid, position), R.id.tv_imgNumber);
    }

    /**
     * The date and time pickers are AlertDialog subclasses, so their positive button can be
     * clicked directly. The wait lets whatever that confirm triggers run before the caller reads
     * the next dialog.
     */
    private void answer(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForReplies();
    }

    @Test
    public void loadWithAPhotoAtAPickedTime() throws Exception {
        login();
        open(0, "WB0001", "0");
        assertFalse(shown(screen.getWindow().getDecorView(), R.id.ll_layout));
        assertEquals("人车货合照", label(0));
        assertEquals("装货交接单", label(1));
        assertEquals("添加图片", label(2));

        click(screen.findViewById(R.id.tv_loadTime));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 4 is shown as 05 in the label checked
        // below.
        date.updateDate(2024, 4, 9);
        // Confirming the date opens the time picker, which is why the latest dialog is read again
        // next.
        answer(date);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        answer(time);
        assertEquals("2024-05-09 08:30", text(screen.getWindow().getDecorView(), R.id.tv_loadTime));

        pick(0);
        assertTrue(shown(row(grid, 0), R.id.iv_delete));
        EditText weight = screen.findViewById(R.id.et_weight);
        // An empty weight must stop the submit with a toast and leave the screen open for a second
        // try.
        weight.setText("");
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("请填写装车吨位", lastToast());
        weight.setText("33");
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("装货成功", lastToast());
        assertTrue(screen.isFinishing());
        assertEquals("2", field("waybills", "WB0001", "status"));
        assertEquals("33", field("waybills", "WB0001", "loadQuantity")); // counted in 吨: the quantity is the weight
        // The stored time gains a seconds part that the label leaves out.
        assertEquals("2024-05-09 08:30:00", field("waybills", "WB0001", "fillTime"));
        assertTrue(record("waybills", "WB0001").getAsJsonArray("loadImgUrlList").get(0).getAsString().contains("/files/"));
    }

    @Test
    public void theAddCellIsAlwaysLastUpToNinePhotos() throws Exception {
        login();
        open(1, "WB0003", "2");
        assertEquals("卸货签收单", label(1));
        assertEquals("添加图片", label(2));
        // Picking at the add cell (index 2) puts the photo there and moves the add cell to index
        // 3, so the rows go from 3 to 4. The photo's label shows its count out of nine.
        pick(2);
        assertEquals(4, rows(grid));
        assertEquals("2 / 9", label(2));
        assertEquals("添加图片", label(3));
        click(row(grid, 2).findViewById(R.id.iv_delete));
        assertEquals(3, rows(grid));
        assertEquals("添加图片", label(2));

        // Each pick taps the add cell, which sits at index i after the earlier picks. After seven
        // picks there are nine rows, all photos with no add cell, and row 8 reads 8 / 9.
        for (int i = 2; i < 9; i++) pick(i);
        assertEquals(9, rows(grid));
        assertEquals("8 / 9", label(8));
        assertTrue(shown(row(grid, 8), R.id.iv_delete));
        // Deleting a photo from a full grid brings the add cell back as the last row.
        click(row(grid, 8).findViewById(R.id.iv_delete));
        assertEquals("添加图片", label(rows(grid) - 1));

        // Deleting the photo of the first fixed cell restores its fixed label and hides its delete
        // icon; the cell itself stays.
        click(row(grid, 0).findViewById(R.id.iv_delete));
        assertEquals("人车货合照", label(0));
        assertFalse(shown(row(grid, 0), R.id.iv_delete));
    }

    @Test
    public void aPhotoAddsAfterOneEarlierPhoto() throws Exception {
        login();
        // The record is trimmed in place before the screen opens, so the screen loads exactly one
        // earlier photo.
        JsonArray earlier = record("waybills", "WB0002").getAsJsonArray("loadImgUrlList");
        while (earlier.size() > 1) earlier.remove(1);// one photo from an earlier load
        open(0, "WB0002", "0");
        // One earlier photo gives two rows: that photo, then the add cell.
        assertEquals(2, rows(grid));
        pick(1);// the add cell
        assertEquals(3, rows(grid));
        assertEquals("添加图片", label(2));
    }
}
