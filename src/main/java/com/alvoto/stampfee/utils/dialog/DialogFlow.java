/*
 * Runs a server-defined sequence of dialog steps one at a time, choosing the dialog class from
 * each step's type. start shows the step at index and then advances index, so the shared listener
 * reads steps.get(index - 1) as the step on screen. Save collects that dialog's answer and submits
 * it with the step's id, and the next step shows only after a successful response. Close and skip
 * move on without submitting. The flow advances only through these callbacks, so its state lives
 * in the fields between calls.
 */
package com.alvoto.stampfee.utils.dialog;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public final class DialogFlow {

    /**
     * Overwritten from the current step's config in start before anything reads it.
     */
    ButtonConfig buttons = new ButtonConfig();
    Activity activity;
    /**
     * Position of the next step to show. After start it is one past the step on screen, and
     * nothing resets it.
     */
    int index = 0;
    List<DialogStep> steps = new ArrayList<>();

    /**
     * Kept in fields so onSave can read the answer from whichever of these is on screen. Image and
     * text dialogs produce no answer and stay local to start.
     */
    RatingDialog ratingDialog;
    EditTextDialog editDialog;
    RadioDialog radioDialog;
    CheckboxDialog checkboxDialog;

    DialogListener listener = new DialogListener() {
        @Override
        public void onSave() {
            String choice;
            // Lowercased here, while start matches type exactly, so only lowercase types ever
            // reach a dialog.
            String type = steps.get(index - 1).type.toLowerCase();
            switch (type) {
                // for input dialog
                case "input":
                    choice = editDialog.getText();
                    break;
                // for radio dialog
                case "radio":
                    // String concatenation turns a null selection into the text "null".
                    choice = "" + (radioDialog.getSelectedValue(steps.get(index - 1).options));
                    break;
                case "checkbox":
                    choice = checkboxDialog.getSelectedValues(steps.get(index - 1).options);
                    break;
                // for rating dialog
                case "rating":
                    // getRating returns a float, so three and a half stars gives "3.5".
                    choice = "" + ratingDialog.ratingBar.getRating();
                    break;
                default:
                    // Image and text steps land here and submit a null choice.
                    choice = null;
                    break;
            }

            ApiRequest req = new ApiRequest()
                    .withActivity(activity)
                    .showLoading(true);
            // Uses index - 1 because start already advanced past this step.
            req.call = ApiClient.getService().submitDialogResponse(steps.get(index-1).dialogId, choice);
            req.execute(new ResponseCallback() {
                @Override
                public void onSuccess(JsonObject response) {
                    // index was advanced when this step was shown, so this shows the next step, or
                    // does nothing once the list is exhausted.
                    start(activity, steps);
                }

                @Override
                public void onError(String msg, int code) {
                    // On failure the flow stops here, and no further step is shown.
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onCancel() {
            start(activity, steps);
        }

        @Override
        public void onSkip() {
            start(activity, steps);
        }
    };

    public DialogFlow(){
    };

    public void start(Activity activity, List<DialogStep> steps) {
        this.steps = steps;
        this.activity = activity;
        // Once index reaches the end of the list, this call does nothing.
        if (steps.size() > index) {
            buttons = steps.get(index).buttons;
            switch (steps.get(index).type) {
                case "input":
                    editDialog = new EditTextDialog(activity, listener);
                    editDialog.setTitle(steps.get(index).title);
                    editDialog.setHint(steps.get(index).description);
                    if (buttons.ok) editDialog.setSaveText(buttons.buttonText);
                    if (buttons.cancel) editDialog.showCancel();
                    editDialog.show();
                    break;
                case "radio":
                    radioDialog = new RadioDialog(activity, listener);
                    radioDialog.setTitle(steps.get(index).title);
                    radioDialog.addOptions(steps.get(index).options);
                    if (buttons.ok) radioDialog.setSaveText(buttons.buttonText);
                    if (buttons.cancel) radioDialog.showCancel();
                    radioDialog.show();
                    break;

                case "rating":
                    ratingDialog = new RatingDialog(activity, listener);
                    ratingDialog.setTitle(steps.get(index).title);
                    if (buttons.ok) ratingDialog.setSaveText(buttons.buttonText);
                    if (buttons.cancel) ratingDialog.showCancel();
                    ratingDialog.show();
                    break;

                case "image":
                    ImageDialog imageDialog = new ImageDialog(activity, listener);
                    imageDialog.setTitle(steps.get(index).title);
                    imageDialog.setImage(steps.get(index).image);
                    if (steps.get(index).description != null) imageDialog.setDescription(steps.get(index).description);
                    if (buttons.ok) imageDialog.setSaveText(buttons.buttonText);
                    if (buttons.cancel) imageDialog.showCancel();
                    imageDialog.show();
                    break;

                case "text":
                    TextDialog textDialog = new TextDialog(activity, listener);
                    textDialog.setTitle(steps.get(index).title);
                    if (buttons.ok) textDialog.setSaveText(buttons.buttonText);
                    if (buttons.cancel) textDialog.showCancel();
                    textDialog.show();
                    break;

                case "checkbox":
                    checkboxDialog = new CheckboxDialog(activity, listener);
                    checkboxDialog.setTitle(steps.get(index).title);
                    checkboxDialog.addOptions(steps.get(index).options);
                    if (buttons.ok) checkboxDialog.setSaveText(buttons.buttonText);
                    if (buttons.cancel) checkboxDialog.showCloseButton();
                    checkboxDialog.show();
                    break;
                // An unknown type shows nothing but still advances index. No dialog exists to call
                // back, so the flow ends.
                default:
                    break;
            }
            index++;
        }
    }
}
