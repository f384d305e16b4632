/*
 * Wraps the views of the call logs screen layout in one object, so screen code reaches each widget
 * through a typed field instead of looking it up by id. Callers either use an inflate overload,
 * which inflates the layout and passes the root to bind, or call bind on a root they already have.
 * bind looks up twenty-three required views in a fixed order and throws on the first one that is
 * absent. Only when all are found does it call the private constructor, so every public field of a
 * built instance refers to a view found within that root.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

public final class ActivityCallLogsBinding implements ViewBinding {
  /**
   * The view given to bind is kept private and handed out only through getRoot. bind casts it to
   * ConstraintLayout only after all lookups succeed, so a root of another type fails with
   * ClassCastException at that last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView callLogList;

  @NonNull
  public final EditText contactSearchView;

  @NonNull
  public final MaterialCardView container1;

  @NonNull
  public final MaterialCardView container2;

  @NonNull
  public final MaterialCardView container3;

  @NonNull
  public final MaterialCardView controlPanel;

  @NonNull
  public final Spinner durationSelector;

  @NonNull
  public final MaterialCardView durationSelectorContainer;

  @NonNull
  public final MaterialButton getCustomReport;

  @NonNull
  public final MaterialButton getIncomingReport;

  @NonNull
  public final MaterialButton getMissedReport;

  @NonNull
  public final MaterialButton getOutgoingReport;

  @NonNull
  public final LinearLayout kpiDashboard;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView listTitle;

  /**
   * Declared as a WebView, so the view with id pdfView must be a WebView or a subclass. Otherwise
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView pdfView;

  @NonNull
  public final MaterialButton schedulerServiceBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView totalMissedRecords;

  @NonNull
  public final TextView totalOutgoingRecords;

  @NonNull
  public final TextView totalReceivedRecords;

  /**
   * Private, so instances come only from bind, which checks each argument first. The parameter
   * order must match the new call in bind, because many parameters share a type and a swap would
   * still compile.
   */
  private ActivityCallLogsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView callLogList, @NonNull EditText contactSearchView,
      @NonNull MaterialCardView container1, @NonNull MaterialCardView container2,
      @NonNull MaterialCardView container3, @NonNull MaterialCardView controlPanel,
      @NonNull Spinner durationSelector, @NonNull MaterialCardView durationSelectorContainer,
      @NonNull MaterialButton getCustomReport, @NonNull MaterialButton getIncomingReport,
      @NonNull MaterialButton getMissedReport, @NonNull MaterialButton getOutgoingReport,
      @NonNull LinearLayout kpiDashboard, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextView listTitle, @NonNull WebView pdfView,
      @NonNull MaterialButton schedulerServiceBtn, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView totalMissedRecords,
      @NonNull TextView totalOutgoingRecords, @NonNull TextView totalReceivedRecords) {
    this.rootView = rootView;
    this.back = back;
    this.callLogList = callLogList;
    this.contactSearchView = contactSearchView;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.controlPanel = controlPanel;
    this.durationSelector = durationSelector;
    this.durationSelectorContainer = durationSelectorContainer;
    this.getCustomReport = getCustomReport;
    this.getIncomingReport = getIncomingReport;
    this.getMissedReport = getMissedReport;
    this.getOutgoingReport = getOutgoingReport;
    this.kpiDashboard = kpiDashboard;
    this.layoutHeader = layoutHeader;
    this.listTitle = listTitle;
    this.pdfView = pdfView;
    this.schedulerServiceBtn = schedulerServiceBtn;
    this.textView = textView;
    this.textView2 = textView2;
    this.totalMissedRecords = totalMissedRecords;
    this.totalOutgoingRecords = totalOutgoingRecords;
    this.totalReceivedRecords = totalReceivedRecords;
  }

  /**
   * Returns the same root object on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and the layout params on its XML root
   * are not resolved against any parent.
   */
  @NonNull
  public static ActivityCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params and the
    // inflater returns the layout's own root rather than parent, which is what bind needs.
    // Attaching is done by addView when attachToParent is true, so in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_call_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallLogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block: each step sets id before its lookup, so when a lookup returns null the break
    // leaves id holding that view's id for the message below. For example, if back is found but
    // call_log_list is not, id is R.id.call_log_list at the break and the later lookups never run.
    missingId: {
      id = R.id.back;
      // The declared type of the local fixes the generic result type. A view with this id but of
      // another class makes the assignment throw ClassCastException instead of breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call_log_list;
      RecyclerView callLogList = ViewBindings.findChildViewById(rootView, id);
      if (callLogList == null) {
        break missingId;
      }

      id = R.id.contact_searchView;
      EditText contactSearchView = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchView == null) {
        break missingId;
      }

      id = R.id.container1;
      MaterialCardView container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      MaterialCardView container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      MaterialCardView container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.control_panel;
      MaterialCardView controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.durationSelector;
      Spinner durationSelector = ViewBindings.findChildViewById(rootView, id);
      if (durationSelector == null) {
        break missingId;
      }

      id = R.id.durationSelectorContainer;
      MaterialCardView durationSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationSelectorContainer == null) {
        break missingId;
      }

      id = R.id.getCustomReport;
      MaterialButton getCustomReport = ViewBindings.findChildViewById(rootView, id);
      if (getCustomReport == null) {
        break missingId;
      }

      id = R.id.getIncomingReport;
      MaterialButton getIncomingReport = ViewBindings.findChildViewById(rootView, id);
      if (getIncomingReport == null) {
        break missingId;
      }

      id = R.id.getMissedReport;
      MaterialButton getMissedReport = ViewBindings.findChildViewById(rootView, id);
      if (getMissedReport == null) {
        break missingId;
      }

      id = R.id.getOutgoingReport;
      MaterialButton getOutgoingReport = ViewBindings.findChildViewById(rootView, id);
      if (getOutgoingReport == null) {
        break missingId;
      }

      id = R.id.kpi_dashboard;
      LinearLayout kpiDashboard = ViewBindings.findChildViewById(rootView, id);
      if (kpiDashboard == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.pdfView;
      WebView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.schedulerServiceBtn;
      MaterialButton schedulerServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (schedulerServiceBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.total_missed_records;
      TextView totalMissedRecords = ViewBindings.findChildViewById(rootView, id);
      if (totalMissedRecords == null) {
        break missingId;
      }

      id = R.id.total_outgoing_records;
      TextView totalOutgoingRecords = ViewBindings.findChildViewById(rootView, id);
      if (totalOutgoingRecords == null) {
        break missingId;
      }

      id = R.id.total_received_records;
      TextView totalReceivedRecords = ViewBindings.findChildViewById(rootView, id);
      if (totalReceivedRecords == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The arguments follow the
      // constructor's parameter order.
      return new ActivityCallLogsBinding((ConstraintLayout) rootView, back, callLogList,
          contactSearchView, container1, container2, container3, controlPanel, durationSelector,
          durationSelectorContainer, getCustomReport, getIncomingReport, getMissedReport,
          getOutgoingReport, kpiDashboard, layoutHeader, listTitle, pdfView, schedulerServiceBtn,
          textView, textView2, totalMissedRecords, totalOutgoingRecords, totalReceivedRecords);
    }
    // Turns the numeric id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, in the form package:id/back when back is the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
