/*
 * Shows an order's evaluation form: a text box with a remaining-character counter, a picture grid
 * and a submit button. The constructor wires outside listener classes to this view, and they reach
 * its widgets and state through the static getters and setters below. Picked pictures come back
 * through the activity-result listener it registers, and isReady reports whether every picture
 * entry has finished. The selected-picture list, the adapter and the picture groups are shared
 * state that those listeners read and replace.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.AlbumGroup;
import unnamed.DetailCallback;
import unnamed.DismissDialogListener;
import unnamed.EvaluationPicAdapter;
import unnamed.EvaluationPicGroup;
import unnamed.EvaluationRefreshCallback;
import unnamed.PicPickClickListener;
import unnamed.PicSelectResultHandler;
import unnamed.RemainingCharCounter;
import unnamed.RequestParams;
import unnamed.SelectedPhoto;
import unnamed.SubmitClickListener;

/** An order's evaluation: a text of up to 140 characters and pictures, uploaded as they are picked. */
public class WeShopEvaluationView extends RelativeLayout {
   private final BaseActivity activity;
   private final RequestParams action;
   /**
    * Bound to the main looper, so work posted here from other threads runs on the UI thread.
    */
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final InputMethodManager inputManager;
   private final EditText inputView;
   private final TextView counterView;
   private final View placeholder;
   private final GridView picGrid;
   private final View bottomLayout;
   /**
    * A single callback instance, handed out by getRefreshCallback, so every caller shares the same
    * one.
    */
   private final DetailCallback refreshCallback = new EvaluationRefreshCallback(this);
   private final ArrayList<EvaluationPicGroup> picGroups = new ArrayList<EvaluationPicGroup>();
   /**
    * Holds at most one album list: the constructor adds the loaded albums only when there are any.
    */
   private final ArrayList<ArrayList<AlbumGroup>> coverInfos = new ArrayList<ArrayList<AlbumGroup>>();
   /**
    * Not final: setSelectedPics swaps in a new list, and getSelectedPics then returns that one.
    */
   private ArrayList<SelectedPhoto> selectedPics = new ArrayList<SelectedPhoto>();
   /**
    * Null until setPicAdapter runs; getPicList reads its pics field, so an adapter must be set
    * before it is called.
    */
   private EvaluationPicAdapter picAdapter;

   public WeShopEvaluationView(BaseActivity activity, RequestParams action) {
      super(activity);
      this.activity = activity;
      this.action = action;
      // Inflating into this view must come before the findViewById calls below, which look inside
      // the inflated layout.
      LayoutInflater.from(activity).inflate(R.layout.weshop_evaluation, this);
      inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      inputView = (EditText) findViewById(R.id.weshop_e_input);
      inputView.addTextChangedListener(new RemainingCharCounter(this));
      counterView = (TextView) findViewById(R.id.weshop_e_counter);
      placeholder = findViewById(R.id.weshop_e_placeholder);
      placeholder.setOnClickListener(new PicPickClickListener(this));
      picGrid = (GridView) findViewById(R.id.weshop_e_pic_grid);
      bottomLayout = findViewById(R.id.weshop_e_bottom);
      findViewById(R.id.weshop_e_submit).setOnClickListener(new SubmitClickListener(this, action));
      // The list starts with one default entry; isReady ignores any entry whose type is not 1.
      selectedPics.add(new SelectedPhoto());
      // Albums are loaded once, at construction, with null as the second argument.
      ArrayList<AlbumGroup> albums = WeShopAlbumView.loadAlbums(activity, null);
      if (!albums.isEmpty()) {
         coverInfos.add(albums);
      }
      // Registering with the activity is how picked pictures reach this view after another screen
      // returns.
      activity.addActivityResultListener(new PicSelectResultHandler(this));
   }

   public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) {
      new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(message)
            .setPositiveButton(R.string.ok, new DismissDialogListener(v)).show();
   }

   /** Whether every picture is uploaded. */
   public static boolean isReady(WeShopEvaluationView v) {
      for (SelectedPhoto pic : v.selectedPics) {
         // Only type-1 entries are checked, and each must have status 100. A list holding the
         // default entry plus one type-1 picture at status 40 gives false; an empty list gives
         // true.
         if (pic.type == 1 && pic.status != 100) {
            return false;
         }
      }
      return true;
   }

   public static BaseActivity getActivity(WeShopEvaluationView v) {
      return v.activity;
   }

   public static String getQueryParams(WeShopEvaluationView v) {
      return v.action.actionParam;
   }

   public static Handler getHandler(WeShopEvaluationView v) {
      return v.handler;
   }

   public static InputMethodManager getInputManager(WeShopEvaluationView v) {
      return v.inputManager;
   }

   public static EditText getInputView(WeShopEvaluationView v) {
      return v.inputView;
   }

   public static TextView getCounterView(WeShopEvaluationView v) {
      return v.counterView;
   }

   public static View getPlaceholder(WeShopEvaluationView v) {
      return v.placeholder;
   }

   public static GridView getPicGrid(WeShopEvaluationView v) {
      return v.picGrid;
   }

   public static View getBottomLayout(WeShopEvaluationView v) {
      return v.bottomLayout;
   }

   public static List getCoverInfos(WeShopEvaluationView v) {
      return v.coverInfos;
   }

   public static ArrayList<SelectedPhoto> getSelectedPics(WeShopEvaluationView v) {
      return v.selectedPics;
   }

   /**
    * Stores the reference passed in without copying it, so the caller and this view share the list
    * afterwards.
    */
   public static void setSelectedPics(WeShopEvaluationView v, ArrayList pics) {
      v.selectedPics = pics;
   }

   /** The pictures shown, with their upload state. */
   public static ArrayList getPicList(WeShopEvaluationView v) {
      return v.picAdapter.pics;
   }

   public static EvaluationPicAdapter getPicAdapter(WeShopEvaluationView v) {
      return v.picAdapter;
   }

   public static void setPicAdapter(WeShopEvaluationView v, EvaluationPicAdapter adapter) {
      v.picAdapter = adapter;
   }

   public static List<EvaluationPicGroup> getPicGroups(WeShopEvaluationView v) {
      return v.picGroups;
   }

   public static DetailCallback getRefreshCallback(WeShopEvaluationView v) {
      return v.refreshCallback;
   }
}
