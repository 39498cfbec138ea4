/*
 * Opens PTFActivity on a PDF written to the cache directory, passing its path as the "url" extra,
 * and checks the title and that the PDF view is present.
 */
package com.lanvalor.wuche_shipper;

import android.os.Bundle;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PTFActivityTest extends ScreenTestCase {

    @Test
    public void showsTheLocalPolicyFile() throws Exception {
        File pdf = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "policy.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // Only a header and an end marker: the test checks the title and the view type, not
            // rendered pages.
            out.write("%PDF-1.4\n%%EOF\n".getBytes("UTF-8"));
        }
        Bundle b = new Bundle();
        b.putString("url", pdf.getAbsolutePath());
        PTFActivity a = open(PTFActivity.class, b);
        assertEquals("保单详情", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(a.findViewById(R.id.mPDFView) instanceof PDFView);
    }
}
