package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.WordDetails;
import com.velvirix.uapp.lib.SubjectWordActivity;
import com.velvirix.uapp.lib.SubjectWordDetailsActivity;
import com.velvirix.uapp.vn.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Subject words: the chosen subject's words are listed, a word's details open, a session starts. */
@RunWith(RobolectricTestRunner.class)
public class SubjectWordTest {

    @Before
    public void setUp() {
        VocabSupport.registerServices();
        PreferenceUtils.setPrefInt(RuntimeEnvironment.getApplication(), "subject_word_position", 0);
    }

    @Test
    public void subjectWordsListAndOpen() throws Exception {
        SubjectWordActivity list = Robolectric.buildActivity(SubjectWordActivity.class).setup().get();
        ListView words = list.findViewById(R.id.lv_subject_word);
        assertTrue(words.getAdapter().getCount() > 0);
        String first = ((WordDetails) words.getAdapter().getItem(0)).getWord();
        assertEquals("dune", first);

        words.performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SubjectWordDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra("type", -1));
        assertEquals("dune", open.getStringExtra("word"));

        list.findViewById(R.id.tv_subject_word_start).performClick();
        ShadowActivity.IntentForResult session = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1, session.intent.getIntExtra("type", -1));

        SubjectWordDetailsActivity details = Robolectric.buildActivity(SubjectWordDetailsActivity.class, open).setup().get();
        TextView title = details.findViewById(R.id.tv_subject_wordDetails_word);
        VocabSupport.waitFor(() -> "dune".equals(title.getText().toString()));
        ListView sections = details.findViewById(R.id.lv_subject_wordDetails);
        assertTrue(sections.getAdapter().getCount() > 0);
    }
}
