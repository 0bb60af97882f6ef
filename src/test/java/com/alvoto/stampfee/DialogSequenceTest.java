/*
 * Drives the survey dialogs that HomeActivity shows after sign-in. It checks that each step
 * appears in turn by title, that each answer reaches the replacement server with its dialog id and
 * value, that cancel moves on without sending, and that an answer the server refuses ends the
 * sequence. The static step and answer helpers act on the latest showing dialog, so tests must
 * call them in the order the steps appear.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

public class DialogSequenceTest extends AppTest {

    @Test
    public void homeShowsEachStepInTurnAndSendsEachAnswer() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        Robolectric.buildActivity(HomeActivity.class, StartTest.splashNext()).setup();

        // back leaves a step showing, so the sequence goes on
        step("Welcome to Stampfee! Tell us a little about you.").onBackPressed();
        // Back left the welcome step showing, so it is answered here; it has no input, and its
        // answer arrives as JSON null.
        answer("Welcome to Stampfee! Tell us a little about you.");
        ((RadioButton) ((ViewGroup) step("How often do you eat out?").findViewById(R.id.rg_radiogroup)).findViewById(2)).setChecked(true);
        answer("How often do you eat out?");
        Dialog checkboxes = step("What do you like?");
        ((CheckBox) checkboxes.findViewById(1)).setChecked(true);
        ((CheckBox) checkboxes.findViewById(3)).setChecked(true);
        answer("What do you like?");
        step("Rate the app").onBackPressed();
        ((RatingBar) step("Rate the app").findViewById(R.id.rb_review)).setRating(4);
        answer("Rate the app");
        ((EditText) step("Which place should join next?").findViewById(R.id.et_review)).setText("Tea House");
        answer("Which place should join next?");
        answer("New this month");
        // Answers travel over the network, so the main looper runs until all six have arrived;
        // reading them sooner could see fewer.
        waitFor(() -> StubServer.dialogAnswers().size() == 6);

        List<JsonObject> answers = StubServer.dialogAnswers();
        // Index by index: the radio button with id 2 gives "2", checkboxes 1 and 3 give "1,3", a
        // rating of 4 gives "4.0", and the text is sent as typed. The welcome step and the last
        // step send null.
        String[] expected = {null, "2", "1,3", "4.0", "Tea House", null};
        for (int i = 0; i < 6; i++) {
            assertEquals("u1001", answers.get(i).get("userid").getAsString());
            // Dialog ids run from d1 to d6 in the order the steps were shown.
            assertEquals("d" + (i + 1), answers.get(i).get("dialogid").getAsString());
            assertEquals(expected[i], answers.get(i).get("answer").isJsonNull() ? null : answers.get(i).get("answer").getAsString());
        }
    }

    @Test
    public void closeMovesOnWithoutSendingAndARefusedAnswerEndsTheSequence() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        Robolectric.buildActivity(HomeActivity.class, StartTest.splashNext()).setup();

        step("Welcome to Stampfee! Tell us a little about you.").findViewById(R.id.btn_cancel).performClick();
        step("How often do you eat out?");
        assertEquals(0, StubServer.dialogAnswers().size());

        // Removing the second dialog from the server's data means the server does not know the
        // question being answered. The app then shows "Unknown question." and closes the dialog
        // without showing any later step.
        StubServer.state().getAsJsonArray("dialogs").remove(1);
        answer("How often do you eat out?");
        waitFor(() -> "Unknown question.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, StubServer.dialogAnswers().size());
    }

    /** Waits for the step with the given title to show, and gives its dialog. */
    static Dialog step(final String title) throws Exception {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A dialog counts only while it is showing, so a dismissed earlier dialog with the
            // same title is never matched.
            TextView shown = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.tv_title);
            return shown != null && title.equals(shown.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Presses the save button of the step with the given title. */
    static void answer(String title) throws Exception {
        step(title).findViewById(R.id.btn_save).performClick();
    }
}
