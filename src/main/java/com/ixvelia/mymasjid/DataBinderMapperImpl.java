/*
 * Resolves Android layout resource ids and root-view tags to the data-binding classes for this
 * app's layouts, and maps bindable property numbers to their names. A static table turns each
 * R.layout id into a local number from 1 to 50. getDataBinder switches on that number and then
 * matches the root view's tag string to pick the exact binding class, including separate classes
 * for the landscape and sw600dp variants of two layouts. getLayoutId and convertBrIdToString read
 * two nested lookup tables that are built the first time either method runs. collectDependencies
 * returns the base adapters mapper as this mapper's single dependency.
 */
package com.ixvelia.mymasjid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.databinding.ActivityAdhanIqamahAlarmBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityAppWidgetConfigurationBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityDynamicLinksBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityFavoriteMosquesBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityFeedbackBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityLoggerBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityMainTvBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityMessageCenterBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityMosqueSelectionBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityMosqueSelectionBindingLandImpl;
import com.ixvelia.mymasjid.databinding.ActivityMosqueSelectionBindingSw600dpImpl;
import com.ixvelia.mymasjid.databinding.ActivityPreferenceBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityReminderListBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityRemindersBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityRemindersBindingLandImpl;
import com.ixvelia.mymasjid.databinding.ActivityRemindersBindingSw600dpImpl;
import com.ixvelia.mymasjid.databinding.ActivityRemindersBindingSw600dpLandImpl;
import com.ixvelia.mymasjid.databinding.ActivitySettingsBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityTvnavigationBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityUpcomingPrayerWidgetConfigBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityWakeUpBindingImpl;
import com.ixvelia.mymasjid.databinding.ActivityYearlyPrayerCalendarBindingImpl;
import com.ixvelia.mymasjid.databinding.ContentFavoriteMosquesBindingImpl;
import com.ixvelia.mymasjid.databinding.DialogInternetBindingImpl;
import com.ixvelia.mymasjid.databinding.DialogLayoutBindingImpl;
import com.ixvelia.mymasjid.databinding.DialogLayoutOkBindingImpl;
import com.ixvelia.mymasjid.databinding.DialogLayoutRetryBindingImpl;
import com.ixvelia.mymasjid.databinding.DialogLogOutBindingImpl;
import com.ixvelia.mymasjid.databinding.DialogSaveChangesBindingImpl;
import com.ixvelia.mymasjid.databinding.DialogSoundSelectionBindingImpl;
import com.ixvelia.mymasjid.databinding.ErrorMessageDialogBindingImpl;
import com.ixvelia.mymasjid.databinding.FragmentCartDonationDetailBindingImpl;
import com.ixvelia.mymasjid.databinding.FragmentFavBottomSheetDialogBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemBottomSheetDialogBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemConsentBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemFavoriteMosqueBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemMasjidPickerBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemMessageFilterBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemPaymentMethodBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemRemindersExpandedBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemRemindersMainBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemSalahTimeBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemSoundSelectionBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemTvNavBindingImpl;
import com.ixvelia.mymasjid.databinding.ItemYearlyPrayerCalendarBindingImpl;
import com.ixvelia.mymasjid.databinding.LayoutDebugFunctionsBindingImpl;
import com.ixvelia.mymasjid.databinding.LayoutEnableRemindersBindingImpl;
import com.ixvelia.mymasjid.databinding.LayoutInternetConnectionBindingImpl;
import com.ixvelia.mymasjid.databinding.LayoutItemTextBindingImpl;
import com.ixvelia.mymasjid.databinding.LayoutRegisterMasjidBindingImpl;
import com.ixvelia.mymasjid.databinding.LayoutRetryBindingImpl;
import com.ixvelia.mymasjid.databinding.ListitemMasjidSelectionNewBindingImpl;
import com.ixvelia.mymasjid.databinding.ListitemMessageCenterBindingImpl;
import com.ixvelia.mymasjid.databinding.PaymentConfirmationPopupBindingImpl;
import com.ixvelia.mymasjid.databinding.SuccessMessageDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: every table is static and filled once during class initialisation, so
 * all instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 50 with no gaps, one per layout name. 0 is left unused
   * because SparseIntArray.get returns 0 for a key it does not hold, so a positive value always
   * means a known layout. Adding a layout needs a new number here, a put in the static block, a
   * switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADHANIQAMAHALARM = 1;

  private static final int LAYOUT_ACTIVITYAPPWIDGETCONFIGURATION = 2;

  private static final int LAYOUT_ACTIVITYDYNAMICLINKS = 3;

  private static final int LAYOUT_ACTIVITYFAVORITEMOSQUES = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYLOGGER = 6;

  private static final int LAYOUT_ACTIVITYMAINTV = 7;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 8;

  /**
   * One local number covers all three mosque selection folders (default, land, sw600dp); the tag
   * check in getDataBinder tells them apart.
   */
  private static final int LAYOUT_ACTIVITYMOSQUESELECTION = 9;

  private static final int LAYOUT_ACTIVITYPREFERENCE = 10;

  private static final int LAYOUT_ACTIVITYREMINDERLIST = 11;

  /**
   * Shared by four reminders folders (default, land, sw600dp, sw600dp-land), which the tag check
   * in getDataBinder separates.
   */
  private static final int LAYOUT_ACTIVITYREMINDERS = 12;

  private static final int LAYOUT_ACTIVITYSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYTVNAVIGATION = 14;

  private static final int LAYOUT_ACTIVITYUPCOMINGPRAYERWIDGETCONFIG = 15;

  private static final int LAYOUT_ACTIVITYWAKEUP = 16;

  private static final int LAYOUT_ACTIVITYYEARLYPRAYERCALENDAR = 17;

  /**
   * The numbering follows the alphabetical order of the layout names, so content, dialog,
   * fragment, item, layout and list item files come after the activity layouts.
   */
  private static final int LAYOUT_CONTENTFAVORITEMOSQUES = 18;

  private static final int LAYOUT_DIALOGINTERNET = 19;

  private static final int LAYOUT_DIALOGLAYOUT = 20;

  private static final int LAYOUT_DIALOGLAYOUTOK = 21;

  private static final int LAYOUT_DIALOGLAYOUTRETRY = 22;

  private static final int LAYOUT_DIALOGLOGOUT = 23;

  private static final int LAYOUT_DIALOGSAVECHANGES = 24;

  private static final int LAYOUT_DIALOGSOUNDSELECTION = 25;

  private static final int LAYOUT_ERRORMESSAGEDIALOG = 26;

  private static final int LAYOUT_FRAGMENTCARTDONATIONDETAIL = 27;

  private static final int LAYOUT_FRAGMENTFAVBOTTOMSHEETDIALOG = 28;

  private static final int LAYOUT_ITEMBOTTOMSHEETDIALOG = 29;

  private static final int LAYOUT_ITEMCONSENT = 30;

  private static final int LAYOUT_ITEMFAVORITEMOSQUE = 31;

  private static final int LAYOUT_ITEMMASJIDPICKER = 32;

  private static final int LAYOUT_ITEMMESSAGEFILTER = 33;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 34;

  private static final int LAYOUT_ITEMREMINDERSEXPANDED = 35;

  private static final int LAYOUT_ITEMREMINDERSMAIN = 36;

  private static final int LAYOUT_ITEMSALAHTIME = 37;

  private static final int LAYOUT_ITEMSOUNDSELECTION = 38;

  private static final int LAYOUT_ITEMTVNAV = 39;

  private static final int LAYOUT_ITEMYEARLYPRAYERCALENDAR = 40;

  private static final int LAYOUT_LAYOUTDEBUGFUNCTIONS = 41;

  private static final int LAYOUT_LAYOUTENABLEREMINDERS = 42;

  private static final int LAYOUT_LAYOUTINTERNETCONNECTION = 43;

  private static final int LAYOUT_LAYOUTITEMTEXT = 44;

  private static final int LAYOUT_LAYOUTREGISTERMASJID = 45;

  private static final int LAYOUT_LAYOUTRETRY = 46;

  private static final int LAYOUT_LISTITEMMASJIDSELECTIONNEW = 47;

  private static final int LAYOUT_LISTITEMMESSAGECENTER = 48;

  private static final int LAYOUT_PAYMENTCONFIRMATIONPOPUP = 49;

  /**
   * Highest local number, and also the count of entries placed in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_SUCCESSMESSAGEDIALOG = 50;

  /**
   * Maps each R.layout resource id to its local number, with capacity 50 for the 50 puts below. A
   * layout id that is not stored here reads back as 0, which getDataBinder treats as not belonging
   * to this mapper and answers with null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put pairs one resource id with one local number. Folder variants such as layout-land
    // share the same R.layout id, so they need only one entry here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adhan_iqamah_alarm, LAYOUT_ACTIVITYADHANIQAMAHALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_widget_configuration, LAYOUT_ACTIVITYAPPWIDGETCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_links, LAYOUT_ACTIVITYDYNAMICLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_mosques, LAYOUT_ACTIVITYFAVORITEMOSQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logger, LAYOUT_ACTIVITYLOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tv, LAYOUT_ACTIVITYMAINTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    // activity_mosque_selection appears once even though three folder variants exist, because all
    // of them share this resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mosque_selection, LAYOUT_ACTIVITYMOSQUESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preference, LAYOUT_ACTIVITYPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder_list, LAYOUT_ACTIVITYREMINDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminders, LAYOUT_ACTIVITYREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tvnavigation, LAYOUT_ACTIVITYTVNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upcoming_prayer_widget_config, LAYOUT_ACTIVITYUPCOMINGPRAYERWIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wake_up, LAYOUT_ACTIVITYWAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yearly_prayer_calendar, LAYOUT_ACTIVITYYEARLYPRAYERCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_favorite_mosques, LAYOUT_CONTENTFAVORITEMOSQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_internet, LAYOUT_DIALOGINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout, LAYOUT_DIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_ok, LAYOUT_DIALOGLAYOUTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_retry, LAYOUT_DIALOGLAYOUTRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_log_out, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_changes, LAYOUT_DIALOGSAVECHANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sound_selection, LAYOUT_DIALOGSOUNDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_message_dialog, LAYOUT_ERRORMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_donation_detail, LAYOUT_FRAGMENTCARTDONATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fav_bottom_sheet_dialog, LAYOUT_FRAGMENTFAVBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet_dialog, LAYOUT_ITEMBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent, LAYOUT_ITEMCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_mosque, LAYOUT_ITEMFAVORITEMOSQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_masjid_picker, LAYOUT_ITEMMASJIDPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_filter, LAYOUT_ITEMMESSAGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminders_expanded, LAYOUT_ITEMREMINDERSEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminders_main, LAYOUT_ITEMREMINDERSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salah_time, LAYOUT_ITEMSALAHTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_selection, LAYOUT_ITEMSOUNDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_nav, LAYOUT_ITEMTVNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_yearly_prayer_calendar, LAYOUT_ITEMYEARLYPRAYERCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_debug_functions, LAYOUT_LAYOUTDEBUGFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_enable_reminders, LAYOUT_LAYOUTENABLEREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_internet_connection, LAYOUT_LAYOUTINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_text, LAYOUT_LAYOUTITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_register_masjid, LAYOUT_LAYOUTREGISTERMASJID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_retry, LAYOUT_LAYOUTRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_masjid_selection_new, LAYOUT_LISTITEMMASJIDSELECTIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_message_center, LAYOUT_LISTITEMMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_confirmation_popup, LAYOUT_PAYMENTCONFIRMATIONPOPUP);
    // Last of the 50 puts. If a layout had a LAYOUT_ constant but no put here, its id would read
    // back as 0 and would never be bound by this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.success_message_dialog, LAYOUT_SUCCESSMESSAGEDIALOG);
  }

  /**
   * Builds the binding for a single inflated root view. It translates layoutId to a local number,
   * requires a tag on the view, then compares the tag with the exact strings accepted for that
   * layout and constructs the matching binding class with the given component and view. An unknown
   * layout id gives null. A known id with a null tag throws RuntimeException, and a tag that fits
   * none of the strings throws IllegalArgumentException quoting the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_settings reads back as 13 and goes to the
    // LAYOUT_ACTIVITYSETTINGS case. An id this table does not hold reads back as 0 and skips
    // straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, which keeps null reserved for layout ids
      // this mapper does not know.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All fifty local numbers have a case, and each case either returns or throws. Control could
      // leave the switch only for a value outside 1 to 50, and the lookup above never yields one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADHANIQAMAHALARM: {
          // The constant string is on the left of equals, so a tag of any other type simply fails
          // the comparison and reaches the exception instead of causing a cast error.
          if ("layout/activity_adhan_iqamah_alarm_0".equals(tag)) {
            return new ActivityAdhanIqamahAlarmBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, so a mismatch between the
          // inflated view and this table shows up directly in the stack trace.
          throw new IllegalArgumentException("The tag for activity_adhan_iqamah_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPWIDGETCONFIGURATION: {
          if ("layout/activity_app_widget_configuration_0".equals(tag)) {
            return new ActivityAppWidgetConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_widget_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICLINKS: {
          if ("layout/activity_dynamic_links_0".equals(tag)) {
            return new ActivityDynamicLinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_links is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITEMOSQUES: {
          if ("layout/activity_favorite_mosques_0".equals(tag)) {
            return new ActivityFavoriteMosquesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_mosques is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGGER: {
          if ("layout/activity_logger_0".equals(tag)) {
            return new ActivityLoggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logger is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTV: {
          if ("layout/activity_main_tv_0".equals(tag)) {
            return new ActivityMainTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOSQUESELECTION: {
          // Three folders of activity_mosque_selection share one layout id but have distinct tags.
          // Each tag names its folder, so at most one test can match, and the order of the three
          // tests does not change the result. For the tag layout-land/activity_mosque_selection_0,
          // the first test fails and the second returns the Land binding.
          if ("layout-sw600dp/activity_mosque_selection_0".equals(tag)) {
            return new ActivityMosqueSelectionBindingSw600dpImpl(component, view);
          }
          if ("layout-land/activity_mosque_selection_0".equals(tag)) {
            return new ActivityMosqueSelectionBindingLandImpl(component, view);
          }
          if ("layout/activity_mosque_selection_0".equals(tag)) {
            return new ActivityMosqueSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mosque_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFERENCE: {
          // Single-variant layouts like this one accept only the plain layout/ folder tag. A tag
          // naming any other folder throws, even though the resource id matched.
          if ("layout/activity_preference_0".equals(tag)) {
            return new ActivityPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERLIST: {
          if ("layout/activity_reminder_list_0".equals(tag)) {
            return new ActivityReminderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reminder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERS: {
          // The four reminders variants are separated the same way. The tag
          // layout-sw600dp-land/activity_reminders_0 fails the first two comparisons and returns
          // the Sw600dpLand binding, while a plain layout-land tag reaches the fourth test.
          // Because equals demands a full match, the layout-sw600dp string never catches the
          // sw600dp-land tag.
          if ("layout-sw600dp/activity_reminders_0".equals(tag)) {
            return new ActivityRemindersBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_reminders_0".equals(tag)) {
            return new ActivityRemindersBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/activity_reminders_0".equals(tag)) {
            return new ActivityRemindersBindingSw600dpLandImpl(component, view);
          }
          if ("layout-land/activity_reminders_0".equals(tag)) {
            return new ActivityRemindersBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTVNAVIGATION: {
          if ("layout/activity_tvnavigation_0".equals(tag)) {
            return new ActivityTvnavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tvnavigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPCOMINGPRAYERWIDGETCONFIG: {
          if ("layout/activity_upcoming_prayer_widget_config_0".equals(tag)) {
            return new ActivityUpcomingPrayerWidgetConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upcoming_prayer_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAKEUP: {
          if ("layout/activity_wake_up_0".equals(tag)) {
            return new ActivityWakeUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wake_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYEARLYPRAYERCALENDAR: {
          if ("layout/activity_yearly_prayer_calendar_0".equals(tag)) {
            return new ActivityYearlyPrayerCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yearly_prayer_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFAVORITEMOSQUES: {
          if ("layout/content_favorite_mosques_0".equals(tag)) {
            return new ContentFavoriteMosquesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_favorite_mosques is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTERNET: {
          if ("layout/dialog_internet_0".equals(tag)) {
            return new DialogInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUT: {
          if ("layout/dialog_layout_0".equals(tag)) {
            return new DialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTOK: {
          if ("layout/dialog_layout_ok_0".equals(tag)) {
            return new DialogLayoutOkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTRETRY: {
          if ("layout/dialog_layout_retry_0".equals(tag)) {
            return new DialogLayoutRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_log_out_0".equals(tag)) {
            return new DialogLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVECHANGES: {
          if ("layout/dialog_save_changes_0".equals(tag)) {
            return new DialogSaveChangesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_changes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSOUNDSELECTION: {
          if ("layout/dialog_sound_selection_0".equals(tag)) {
            return new DialogSoundSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sound_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORMESSAGEDIALOG: {
          if ("layout/error_message_dialog_0".equals(tag)) {
            return new ErrorMessageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_message_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTDONATIONDETAIL: {
          if ("layout/fragment_cart_donation_detail_0".equals(tag)) {
            return new FragmentCartDonationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_donation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVBOTTOMSHEETDIALOG: {
          if ("layout/fragment_fav_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentFavBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fav_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHEETDIALOG: {
          if ("layout/item_bottom_sheet_dialog_0".equals(tag)) {
            return new ItemBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSENT: {
          if ("layout/item_consent_0".equals(tag)) {
            return new ItemConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITEMOSQUE: {
          if ("layout/item_favorite_mosque_0".equals(tag)) {
            return new ItemFavoriteMosqueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_mosque is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMASJIDPICKER: {
          if ("layout/item_masjid_picker_0".equals(tag)) {
            return new ItemMasjidPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_masjid_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEFILTER: {
          if ("layout/item_message_filter_0".equals(tag)) {
            return new ItemMessageFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMETHOD: {
          if ("layout/item_payment_method_0".equals(tag)) {
            return new ItemPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMINDERSEXPANDED: {
          if ("layout/item_reminders_expanded_0".equals(tag)) {
            return new ItemRemindersExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reminders_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMINDERSMAIN: {
          if ("layout/item_reminders_main_0".equals(tag)) {
            return new ItemRemindersMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reminders_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALAHTIME: {
          if ("layout/item_salah_time_0".equals(tag)) {
            return new ItemSalahTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_salah_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDSELECTION: {
          if ("layout/item_sound_selection_0".equals(tag)) {
            return new ItemSoundSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTVNAV: {
          if ("layout/item_tv_nav_0".equals(tag)) {
            return new ItemTvNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tv_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYEARLYPRAYERCALENDAR: {
          if ("layout/item_yearly_prayer_calendar_0".equals(tag)) {
            return new ItemYearlyPrayerCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_yearly_prayer_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEBUGFUNCTIONS: {
          if ("layout/layout_debug_functions_0".equals(tag)) {
            return new LayoutDebugFunctionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_debug_functions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENABLEREMINDERS: {
          if ("layout/layout_enable_reminders_0".equals(tag)) {
            return new LayoutEnableRemindersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_enable_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERNETCONNECTION: {
          if ("layout/layout_internet_connection_0".equals(tag)) {
            return new LayoutInternetConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_internet_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTEXT: {
          if ("layout/layout_item_text_0".equals(tag)) {
            return new LayoutItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGISTERMASJID: {
          if ("layout/layout_register_masjid_0".equals(tag)) {
            return new LayoutRegisterMasjidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_register_masjid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRETRY: {
          if ("layout/layout_retry_0".equals(tag)) {
            return new LayoutRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMASJIDSELECTIONNEW: {
          if ("layout/listitem_masjid_selection_new_0".equals(tag)) {
            return new ListitemMasjidSelectionNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_masjid_selection_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMESSAGECENTER: {
          if ("layout/listitem_message_center_0".equals(tag)) {
            return new ListitemMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONFIRMATIONPOPUP: {
          if ("layout/payment_confirmation_popup_0".equals(tag)) {
            return new PaymentConfirmationPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_confirmation_popup is invalid. Received: " + tag);
        }
        // Last case. A layout added to the lookup without its own case here would leave the switch
        // unmatched and end in the null return below.
        case  LAYOUT_SUCCESSMESSAGEDIALOG: {
          if ("layout/success_message_dialog_0".equals(tag)) {
            return new SuccessMessageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for success_message_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not stored in INTERNAL_LAYOUT_ID_LOOKUP, meaning this mapper
    // has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. It returns null at once for a null or
   * empty array and checks only the first view's tag. No layout in this mapper has a case on this
   * path, so for a known layout the outcome is either a RuntimeException for a missing tag or
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps the views[0] access below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Mirrors the single-view path: 0 from the lookup means an unknown layout, and the tag check
    // is skipped.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, whether the layout is known or not.
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id. Tags for every folder variant resolve to the
   * same id: layout-land/activity_reminders_0 and layout/activity_reminders_0 both give
   * R.layout.activity_reminders. A null tag, or one absent from the table, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is built
    // lazily on the first call here. The JVM runs that initialisation once, even when several
    // threads call at the same moment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key makes HashMap.get return null, which is mapped to 0 here instead of being
    // unboxed and throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property number to its name through InnerBrLookup. Numbers 0 to 8 give names;
   * for example, 2 gives clickHandler. Any other number gives null, because SparseArray.get
   * returns null for a missing key. The first call also triggers the one-time build of that table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one new base adapters mapper, the only dependency this
   * mapper declares. The list is sized 1 to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created per call, and this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazy holder for property names. Because it is a separate nested class, its table is filled
   * only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized 9 for the nine entries below, keyed 0 through 8 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Key 0 holds _all, and keys 1 to 8 hold the property names in alphabetical order. A lookup
      // for 9 or for a negative number finds nothing.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "consent");
      sKeys.put(4, "listItem");
      sKeys.put(5, "paymentMethod");
      sKeys.put(6, "prayerDetails");
      sKeys.put(7, "prayerModel");
      sKeys.put(8, "presenter");
    }
  }

  /**
   * Lazy holder for the tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is built on
   * first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 55 entries: one per layout, plus two extra tags for mosque selection and three extra
     * for reminders.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Keys are the exact tag strings that getDataBinder compares against, so the two must stay
      // in step. A tag added to a switch case but not here would still bind, but getLayoutId would
      // return 0 for it.
      sKeys.put("layout/activity_adhan_iqamah_alarm_0", R.layout.activity_adhan_iqamah_alarm);
      sKeys.put("layout/activity_app_widget_configuration_0", R.layout.activity_app_widget_configuration);
      sKeys.put("layout/activity_dynamic_links_0", R.layout.activity_dynamic_links);
      sKeys.put("layout/activity_favorite_mosques_0", R.layout.activity_favorite_mosques);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_logger_0", R.layout.activity_logger);
      sKeys.put("layout/activity_main_tv_0", R.layout.activity_main_tv);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      // Three keys share one value here. HashMap allows duplicate values, so each folder's tag
      // still resolves, and all of them resolve to R.layout.activity_mosque_selection.
      sKeys.put("layout-sw600dp/activity_mosque_selection_0", R.layout.activity_mosque_selection);
      sKeys.put("layout-land/activity_mosque_selection_0", R.layout.activity_mosque_selection);
      sKeys.put("layout/activity_mosque_selection_0", R.layout.activity_mosque_selection);
      sKeys.put("layout/activity_preference_0", R.layout.activity_preference);
      sKeys.put("layout/activity_reminder_list_0", R.layout.activity_reminder_list);
      // The four reminders tags likewise all map to R.layout.activity_reminders. Their insertion
      // order matches the order of tests in getDataBinder, but HashMap lookup does not depend on
      // that order.
      sKeys.put("layout-sw600dp/activity_reminders_0", R.layout.activity_reminders);
      sKeys.put("layout/activity_reminders_0", R.layout.activity_reminders);
      sKeys.put("layout-sw600dp-land/activity_reminders_0", R.layout.activity_reminders);
      sKeys.put("layout-land/activity_reminders_0", R.layout.activity_reminders);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_tvnavigation_0", R.layout.activity_tvnavigation);
      sKeys.put("layout/activity_upcoming_prayer_widget_config_0", R.layout.activity_upcoming_prayer_widget_config);
      sKeys.put("layout/activity_wake_up_0", R.layout.activity_wake_up);
      sKeys.put("layout/activity_yearly_prayer_calendar_0", R.layout.activity_yearly_prayer_calendar);
      sKeys.put("layout/content_favorite_mosques_0", R.layout.content_favorite_mosques);
      sKeys.put("layout/dialog_internet_0", R.layout.dialog_internet);
      sKeys.put("layout/dialog_layout_0", R.layout.dialog_layout);
      sKeys.put("layout/dialog_layout_ok_0", R.layout.dialog_layout_ok);
      sKeys.put("layout/dialog_layout_retry_0", R.layout.dialog_layout_retry);
      sKeys.put("layout/dialog_log_out_0", R.layout.dialog_log_out);
      sKeys.put("layout/dialog_save_changes_0", R.layout.dialog_save_changes);
      sKeys.put("layout/dialog_sound_selection_0", R.layout.dialog_sound_selection);
      sKeys.put("layout/error_message_dialog_0", R.layout.error_message_dialog);
      sKeys.put("layout/fragment_cart_donation_detail_0", R.layout.fragment_cart_donation_detail);
      sKeys.put("layout/fragment_fav_bottom_sheet_dialog_0", R.layout.fragment_fav_bottom_sheet_dialog);
      sKeys.put("layout/item_bottom_sheet_dialog_0", R.layout.item_bottom_sheet_dialog);
      sKeys.put("layout/item_consent_0", R.layout.item_consent);
      sKeys.put("layout/item_favorite_mosque_0", R.layout.item_favorite_mosque);
      sKeys.put("layout/item_masjid_picker_0", R.layout.item_masjid_picker);
      sKeys.put("layout/item_message_filter_0", R.layout.item_message_filter);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/item_reminders_expanded_0", R.layout.item_reminders_expanded);
      sKeys.put("layout/item_reminders_main_0", R.layout.item_reminders_main);
      sKeys.put("layout/item_salah_time_0", R.layout.item_salah_time);
      sKeys.put("layout/item_sound_selection_0", R.layout.item_sound_selection);
      sKeys.put("layout/item_tv_nav_0", R.layout.item_tv_nav);
      sKeys.put("layout/item_yearly_prayer_calendar_0", R.layout.item_yearly_prayer_calendar);
      sKeys.put("layout/layout_debug_functions_0", R.layout.layout_debug_functions);
      sKeys.put("layout/layout_enable_reminders_0", R.layout.layout_enable_reminders);
      sKeys.put("layout/layout_internet_connection_0", R.layout.layout_internet_connection);
      sKeys.put("layout/layout_item_text_0", R.layout.layout_item_text);
      sKeys.put("layout/layout_register_masjid_0", R.layout.layout_register_masjid);
      sKeys.put("layout/layout_retry_0", R.layout.layout_retry);
      sKeys.put("layout/listitem_masjid_selection_new_0", R.layout.listitem_masjid_selection_new);
      sKeys.put("layout/listitem_message_center_0", R.layout.listitem_message_center);
      sKeys.put("layout/payment_confirmation_popup_0", R.layout.payment_confirmation_popup);
      // Final entry. Nothing in this class changes the map after this block, so later reads see a
      // fixed table.
      sKeys.put("layout/success_message_dialog_0", R.layout.success_message_dialog);
    }
  }
}
