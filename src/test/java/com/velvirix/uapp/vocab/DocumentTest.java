/*
 * Opens each of the four documents from ExtractDataActivity's list in DocumentActivity. For each
 * one it checks the pages, the catalog and the body text, then moves one page. A second
 * DocumentActivity built from the same intent must open at the page just reached, which shows the
 * page is kept between instances.
 */
package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.ak.DocumentActivity;
import com.velvirix.uapp.ak.ExtractDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each study document opens from the data list, pages, shows its catalog and resumes its page. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

    @Before
    public void setUp() {
        TestSupport.registerServices();
    }

    @Test
    public void documentsOpenPageAndResume() {
        ExtractDataActivity data = Robolectric.buildActivity(ExtractDataActivity.class).setup().get();
        ListView documents = data.findViewById(R.id.lv_fragment_data);
        // The data list must hold exactly four documents, and the loop opens each one.
        assertEquals(4, documents.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            documents.performItemClick(null, i, i);
            Intent open = shadowOf(data).getNextStartedActivity();
            DocumentActivity document = Robolectric.buildActivity(DocumentActivity.class, open).setup().get();
            ViewPager pages = document.findViewById(R.id.vp_document);
            assertTrue(pages.getAdapter().getCount() >= 2);
            ListView catalog = document.findViewById(R.id.lv_category);
            // The catalog must list more entries than there are pages.
            assertTrue(catalog.getAdapter().getCount() > pages.getAdapter().getCount());
            // The body text is checked only after idling the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            TextView body = document.findViewById(R.id.tv_document_fragment_body);
            assertTrue(body.getText().length() > 0);

            // Picks a target page that differs from the current one. For example, a document that
            // opens at page 0 gets resumeAt 1 and is moved with the next button, while one that
            // opens at page 1 is moved back to 0 with previous.
            int resumeAt = pages.getCurrentItem() == 1 ? 0 : 1;
            if (resumeAt == 1) {
                document.findViewById(R.id.btn_next).performClick();
            } else {
                document.findViewById(R.id.btn_previous).performClick();
            }
            assertEquals(resumeAt, pages.getCurrentItem());

            DocumentActivity again = Robolectric.buildActivity(DocumentActivity.class, open).setup().get();
            // A second instance built from the same intent must open at the page reached above.
            assertEquals(resumeAt, ((ViewPager) again.findViewById(R.id.vp_document)).getCurrentItem());
        }
    }
}
