package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

/**
 * A plain stand-in for AndroidPdfViewer's PDFView written for this app: load() renders the first
 * page of the file with the framework's PdfRenderer, drawn to the view's width; if the page can't
 * be rendered it shows the file's name.
 */
public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap page;
    private String name = "";

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * The library's load() decodes in the background and shows every page with scrolling and
         * zoom. This one renders only page 0, on the calling thread, and offers none of the
         * library's onLoad or onError options.
         */
        public void load() {
            name = file.getName();
            page = null;
            if (Build.VERSION.SDK_INT >= 21) {
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(fd);
                     PdfRenderer.Page first = renderer.openPage(0)) {
                    float scale = Math.min(getResources().getDisplayMetrics().densityDpi / 72f, 1200f / first.getWidth());
                    Bitmap bitmap = Bitmap.createBitmap(Math.round(first.getWidth() * scale),
                            Math.round(first.getHeight() * scale), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    first.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page = bitmap;
                } catch (Exception | LinkageError e) {
                    page = null;
                }
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEEEEEE);
        if (page != null) {
            int w = getWidth();
            int h = page.getHeight() * w / page.getWidth();
            canvas.drawBitmap(page, null, new Rect(0, 0, w, h), paint);
        } else {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(name, 20, getHeight() / 2f, paint);
        }
    }
}
