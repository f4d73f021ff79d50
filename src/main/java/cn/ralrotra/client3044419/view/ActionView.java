/*
 * Builds a scrollable action page from a frame loaded off the UI thread. The constructor shows a
 * loading dialog and starts loadTask on a new thread, and the task posts its result to the main
 * looper, where show fills one vertical layout. A failed frame becomes a choice dialog instead. A
 * good frame becomes rows for groups, key–value labels, input rows with send buttons, check boxes
 * and square pictures. The check boxes are kept in a list that runAction reads, so an action run
 * from this page carries the checked boxes as extra parameters. Static accessors hand the
 * activity, page data, dialog and load task to the listener classes.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.ActionClickListener;
import unnamed.ActionDialogClickListener;
import unnamed.ActionFrame;
import unnamed.ActionGroup;
import unnamed.ActionItemLayout;
import unnamed.ActionLabel;
import unnamed.ApiHelper;
import unnamed.CharLimitWatcher;
import unnamed.CheckBoxLayout;
import unnamed.DialogHelper;
import unnamed.ImageItem;
import unnamed.ImageOpenClickListener;
import unnamed.InputRowLayout;
import unnamed.LoadingDialog;
import unnamed.NetworkUtil;
import unnamed.RequestParams;

/** An action frame: rows of actions, labels, input rows (140 characters), check boxes and pictures from the server. */
public class ActionView extends ScrollView {
   private final BaseActivity activity;
   private final RequestParams action;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Dialog loadingDialog;
   private final LinearLayout layout;
   private final ArrayList<CheckBoxLayout> checkBoxes = new ArrayList<CheckBoxLayout>();
   private ActionFrame pageData;

   /** Loads the frame, then shows it (or its failed status) on the UI thread. */
   private final Runnable loadTask = new Runnable() {
      public void run() {
         // The frame stays null on any exception, and show treats null as a processing error.
         ActionFrame frame = null;
         try {
            frame = ApiHelper.loadActionFrame(activity, action.requestPath, action.actionParam);
         } catch (Exception e) {
            ApiHelper.logError("ActionView", action.requestPath, e);
         }
         final ActionFrame loaded = frame;
         // Views may only be changed on the UI thread, so dismissing the dialog and building the
         // page go through the main-looper handler.
         handler.post(new Runnable() {
            public void run() {
               loadingDialog.dismiss();
               show(loaded);
            }
         });
      }
   };

   public ActionView(BaseActivity activity, RequestParams action) {
      super(activity);
      this.activity = activity;
      this.action = action;
      loadingDialog = LoadingDialog.create(activity);
      layout = new LinearLayout(activity);
      layout.setOrientation(LinearLayout.VERTICAL);
      addView(layout);
      loadingDialog.show();
      new Thread(loadTask).start();
   }

   private void show(ActionFrame frame) {
      if (frame == null) {
         DialogHelper.showMessage(activity, activity.getString(R.string.error_process), null);
         return;
      }
      if (!frame.status.success) {
         // The status's own items come first, then reload only when the status is not complete,
         // and exit always comes last; for example, items {A} with an incomplete status give A,
         // reload, exit.
         ArrayList<CharSequence> options = new ArrayList<CharSequence>(Arrays.asList(frame.status.items));
         if (!frame.status.complete) {
            options.add(activity.getString(R.string.reload));
         }
         options.add(activity.getString(R.string.exit));
         CharSequence[] list = options.toArray(new CharSequence[0]);
         // The listener receives the same array that is shown, so it can map a tapped index back
         // to its option.
         new AlertDialog.Builder(activity).setTitle(frame.status.message).setItems(list, new ActionDialogClickListener(this, frame.status, list)).show();
         return;
      }
      pageData = frame;
      // Clearing the views and the check-box list first lets show run again after a reload without
      // doubling rows or leaving stale boxes for runAction.
      layout.removeAllViews();
      checkBoxes.clear();
      for (ActionGroup group : frame.groups) {
         ActionItemLayout row = new ActionItemLayout(this, activity);
         TextView title = new TextView(activity);
         title.setText(group.title);
         row.leftPanel.addView(title);
         // Thumbnails are requested at 48 dp converted to pixels, and the same size is used for
         // the URL and the loaded image.
         int size = NetworkUtil.dipToPx(activity, 48);
         activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, group.image, size, size), row.thumbnail, activity.defaultImage, size, size, null, 0);
         // Only the first action of each group names the button, so group.actions must not be
         // empty or get(0) throws.
         row.actionButton.setText(group.actions.get(0).title);
         row.actionButton.setOnClickListener(new ActionClickListener(this, group));
         layout.addView(row);
      }
      // Each label pair uses its first two elements as key and value; String.valueOf turns a null
      // element into the text null.
      for (ArrayList pair : frame.labels) {
         ActionLabel label = new ActionLabel(this, String.valueOf(pair.get(0)), String.valueOf(pair.get(1)));
         TextView text = new TextView(activity);
         text.setText(label.key + "：" + label.value);
         layout.addView(text);
      }
      for (final ActionFrame.Field field : frame.inputs) {
         final InputRowLayout row = new InputRowLayout(this, activity);
         row.sendButton.setText(field.title);
         row.editText.addTextChangedListener(new CharLimitWatcher(this, row));
         row.sendButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
               // The text is read at click time, URL-encoded and appended to the page's extra; for
               // example, extra a=1, name q and text "x y" give a=1&q=x%20y.
               runAction(ActionView.this, activity, field.action, pageData.extra + "&" + field.name + "=" + Uri.encode(row.editText.getText().toString()));
            }
         });
         layout.addView(row);
      }
      for (ActionFrame.Field field : frame.checks) {
         CheckBoxLayout box = new CheckBoxLayout(this, activity);
         box.checkBox.setText(field.title);
         box.checkBox.setTag(field.name);
         checkBoxes.add(box);
         layout.addView(box);
      }
      // Pictures are square, each a third of the screen width, and the same size is requested from
      // the server.
      int size = activity.screenWidth / 3;
      for (ImageItem item : frame.images) {
         ImageView image = new ImageView(activity);
         activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, item.sourceId, size, size), image, activity.defaultImage, size, size, null, 0);
         image.setOnClickListener(new ImageOpenClickListener(this, item));
         layout.addView(image, new LinearLayout.LayoutParams(size, size));
      }
   }

   /** Opens action with extra and, for each check box that is checked, "&name=1". */
   public static void runAction(ActionView v, BaseActivity activity, RequestParams action, String extra) {
      // For example, extra a=1 with checked boxes tagged x and z gives a=1&x=1&z=1; unchecked
      // boxes add nothing.
      StringBuilder all = new StringBuilder(extra);
      for (CheckBoxLayout box : v.checkBoxes) {
         if (box.checkBox.isChecked()) {
            all.append('&').append(box.checkBox.getTag()).append("=1");
         }
      }
      // The result is written into the action object itself, so the caller's RequestParams keeps
      // this extra afterwards.
      action.extra = all.toString();
      DialogHelper.openAction(activity, action, null);
   }

   public static BaseActivity getActivity(ActionView v) {
      return v.activity;
   }

   public static ActionFrame getPageData(ActionView v) {
      return v.pageData;
   }

   public static Dialog getLoadingDialog(ActionView v) {
      return v.loadingDialog;
   }

   public static Runnable getLoadTask(ActionView v) {
      return v.loadTask;
   }
}
