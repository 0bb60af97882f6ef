/*
 * Builds the home screen: a side drawer menu, a four-column dashboard grid built from locally
 * stored home sections, and a QR scan flow. onViewReady sets up the drawer and grid, shows the
 * stored dashboard through loadDashboard, and then calls loadHomeData. loadHomeData fetches the
 * server's home data, replaces the stored sections, restaurants and features, and rebuilds the
 * grid from the database. A scan runs in a fixed order: the location is fetched and saved to
 * preferences, camera permission is requested with code 20, the barcode reader is started with
 * request 420, and the raw value goes to submitScan, which picks a follow-up screen or dialog from
 * the server's reply. Drawer rows open the profile, help, sharing and rating screens, plus two
 * text dialogs that post to the same feedback call with different first arguments.
 */
package com.alvoto.stampfee;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.AppController;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.base.preferences.PreferenceUtils;
import com.alvoto.stampfee.dashboard.DashboardAdapter;
import com.alvoto.stampfee.dashboard.DashboardItem;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.database.Feature;
import com.alvoto.stampfee.database.HomeSection;
import com.alvoto.stampfee.database.Restaurant;
import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.qrreader.BarcodeReaderActivity;
import com.alvoto.stampfee.scan.ScanCountActivity;
import com.alvoto.stampfee.scan.StampServiceDialog;
import com.alvoto.stampfee.searchplaces.SearchPlacesActivity;
import com.alvoto.stampfee.utils.NavDrawerRow;
import com.alvoto.stampfee.utils.ToastUtils;
import com.alvoto.stampfee.utils.dialog.ConfirmDialog;
import com.alvoto.stampfee.utils.dialog.ConfirmListener;
import com.alvoto.stampfee.utils.dialog.DialogFlow;
import com.alvoto.stampfee.utils.dialog.EditTextDialog;
import com.alvoto.stampfee.utils.location.LocationFetcher;
import com.alvoto.stampfee.walkthrough.WalkThroughActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AbstractActivity{

  /**
   * Holds the latest result of DbQueries.getDashboardItems; it is reread on every loadDashboard
   * call, so it reflects the database rather than the last network reply.
   */
  List<HomeSection> sections;
  DashboardAdapter dashboardAdapter;
  GridLayoutManager layoutManager;
  @BindView(R.id.drawer_layout) DrawerLayout drawer_layout;
  @BindView(R.id.nav_view) NavigationView nav_view;
  @BindView(R.id.errorblock) RelativeLayout errorblock;
  @BindView(R.id.errmsg) TextView errmsg;
  /**
   * Closing asks for confirmation first; cancel does nothing, so the activity stays open.
   */
  @Override public void endActivity() {
    new ConfirmDialog(this, "Are you sure you want to close App?", new ConfirmListener() {
      @Override public void onOk() {
        HomeActivity.this.finish();
      }

      @Override public void onCancel() {

      }
    }).show();
  }

  /**
   * Created in onViewReady; loadDashboard and the other queries here call DbQueries through the
   * class name instead.
   */
  DbQueries database;

  // returns true when no activity could handle the intent
  private boolean tryStartActivity(Intent intent) {
    try {
      startActivity(intent);
      return false;
    } catch (ActivityNotFoundException e) {
      return true;
    }
  }

  /**
   * The adapter keeps this same list instance, so loadDashboard clears and refills it in place and
   * then notifies the adapter rather than building a new one.
   */
  ArrayList<DashboardItem> items = new ArrayList<>();

  /**
   * Sends the scanned code with the longitude and latitude last saved by
   * requestCameraAfterLocation. billNumber is null on the first attempt and holds the typed value
   * when the bill dialog sends the scan again.
   */
  private void submitScan(final String code, final String billNumber) {
    ApiRequest request = new ApiRequest().withActivity(HomeActivity.this).showLoading(false);
    request.call =
        ApiClient.getService().scan(billNumber, null, code, getPref("currentLong"), getPref("currentLat"), null);

    request.execute(new ResponseCallback() {
      @Override public void onSuccess(JsonObject object) {
        ResponseTypes.ScanResponse item = ApiClient.getGson().fromJson(object, ResponseTypes.ScanResponse.class);
        // The server flags are checked in priority order: scanCard first, then stamp types, then
        // requireBill. For example, requireBill true, scanCard false and no stamp types opens the
        // bill dialog, and typing "123" there calls submitScan again with billNumber "123". If no
        // flag asks for a follow-up, the server message is shown instead.
        if (item.data.requireBill || item.data.scanCard || item.data.stampTypes.size() > 0) {
          if (item.data.scanCard) {
            Intent intent = new Intent(HomeActivity.this, ScanCountActivity.class)
                .putExtra("code", code)
                .putExtra("billno", item.data.requireBill);
            if (item.data.stampTypes.size() > 0) {
              // The stamp types travel as a JSON string extra, so ScanCountActivity receives them
              // as text and not as objects.
              intent.putExtra("scantype", ApiClient.getGson().toJson(item.data.stampTypes));
            }
            startActivity(intent);
          } else if(item.data.stampTypes.size() > 0){
            new StampServiceDialog(HomeActivity.this).setUserId(code).setServices(item.data.stampTypes)
                .setRequireBill(item.data.requireBill).show();
          } else if (item.data.requireBill) {
            final EditTextDialog billDialog = new EditTextDialog(HomeActivity.this, null);
            billDialog.setTitle("Link reward to bill.");
            // The save handler decides when the dialog closes. Empty input leaves it open with a
            // toast, and it is dismissed only after a non-empty bill number has been sent.
            billDialog.saveButton.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                if (!TextUtils.isEmpty(billDialog.getText())) {
                  submitScan(code, billDialog.getText());
                  billDialog.dialog.dismiss();
                } else {
                  ToastUtils.showToast(HomeActivity.this, "Please enter bill number.");
                }
              }
            });
            billDialog.setHint("Please enter bill number.");
            billDialog.setSaveText("Scan");
            billDialog.showCancel();
            billDialog.show();
          }
        } else {
          // OK moves on to the profile screen, while cancel finishes the home activity.
          new ConfirmDialog(HomeActivity.this, item.message, new ConfirmListener() {
            @Override public void onOk() {
              startActivity(new Intent(HomeActivity.this, ProfileActivity.class));
            }

            @Override public void onCancel() {
              HomeActivity.this.finish();
            }
          }).setCancelText("CANCEL").setOkText("OK").show();
        }
      }

      // Both buttons finish the activity, so a failed scan request closes the home screen.
      @Override public void onError(String message, int errCode) {
        new ConfirmDialog(HomeActivity.this, message, new ConfirmListener() {
          @Override public void onOk() {
            HomeActivity.this.finish();
          }

          @Override public void onCancel() {
            HomeActivity.this.finish();
          }
        }).hideCancel().setOkText("OK").show();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_home_container;
  }

  @Override public Activity getActivity() {
    return this;
  }

  @BindView(R.id.homelist) RecyclerView homelist;
  /**
   * The adapter must be assigned before loadDashboard runs, because loadDashboard notifies it. The
   * span lookup reads dashboardAdapter only when the grid asks for a span, so it can be created
   * before the adapter is assigned.
   */
  @Override public void onViewReady() {
    setTitleAndIcon("Stampfee", false);

    database = new DbQueries();

    // Server-defined dialogs are fetched only when the "showdialog" preference is true. A failure
    // is ignored, so no error is shown for this request.
    if (PreferenceUtils.getBoolean(getActivity(), "showdialog", false)) {
      ApiRequest request = new ApiRequest().withActivity(this);
      request.call = ApiClient.getService().getDialogs();
      request.execute(new ResponseCallback() {
        @Override public void onSuccess(JsonObject object) {
          ResponseTypes.DialogResponse item = ApiClient.getGson().fromJson(object, ResponseTypes.DialogResponse.class);
          DialogFlow dialogFlow = new DialogFlow();
          dialogFlow.start(HomeActivity.this, item.items);
        }

        @Override public void onError(String message, int errCode) {

        }
      });
    }

    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    drawer_layout.addDrawerListener(toggle);
    // Makes the toolbar toggle match the drawer's current open or closed state right after the
    // listener is attached.
    toggle.syncState();

    // The drawer rows are looked up by id here rather than bound by annotation, so they are usable
    // only after this point.
    menuFeedback = findViewById(R.id.menu_feedback);
    menuHome = findViewById(R.id.menu_home);
    menuProfile = findViewById(R.id.menu_profile);
    menuShareApp = findViewById(R.id.menu_share_app);
    menuRateApp = findViewById(R.id.menu_rate_app);
    menuContact = findViewById(R.id.menu_contact);
    menuHelpApp = findViewById(R.id.menu_help_app);
    menuHome.bind(R.drawable.ic_home_black, getString(R.string.menu_home), "View your dashboard");
    menuProfile.bind(R.drawable.ic_account, getString(R.string.menu_profile), "View your details");
    menuFeedback.bind(R.drawable.ic_feedback, getString(R.string.menu_feedback), "Give us feedback");
    menuShareApp.bind(R.drawable.ic_share, getString(R.string.menu_share_app), "Share this word with your friends");
    menuRateApp.bind(R.drawable.ic_star, getString(R.string.menu_rate_app), "Like the app? Rate us on playstore");
    menuContact.bind(R.drawable.stampfeetrns, getString(R.string.menu_contact), "Stamp your business with us");
    menuHelpApp.bind(R.drawable.ic_help_outline_black_24dp, getString(R.string.menu_help_app), "Learn how Stampfee works");

    // In a four-column grid, the four colour tiles added by loadDashboard fill one row at span 1
    // each. The slider, titles, feature rows and restaurant rows take span 4, so each fills a full
    // row.
    layoutManager = new GridLayoutManager(this, 4);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      // view types 2 and 7 take one of the four columns, all others span the whole row
      @Override public int getSpanSize(int position) {
        return (dashboardAdapter.getItemViewType(position) == dashboardAdapter.TYPE_COLOR || dashboardAdapter.getItemViewType(position) == dashboardAdapter.TYPE_CIRCLE) ? 1 : 4;
      }
    });
    homelist.setLayoutManager(layoutManager);
    OverScrollDecoratorHelper.setUpOverScroll(homelist, 0);
    dashboardAdapter = new DashboardAdapter(this, items);
    homelist.setAdapter(dashboardAdapter);
    loadDashboard();
    loadHomeData();
  }

  /**
   * Hides the error block and retries the network load; the dashboard already built from the
   * database stays on screen meanwhile.
   */
  @OnClick public void errClick() {
    errorblock.setVisibility(View.GONE);
    loadHomeData();
  }

  /**
   * Rebuilds the list from scratch: one slider, four fixed colour tiles, then the items for each
   * stored section in order. For example, a "vertical" section with three restaurants adds one
   * title followed by three restrostamp rows.
   */
  private void loadDashboard() {
    sections = DbQueries.getDashboardItems();
    items.clear();
    items.add(new DashboardItem("slider"));
    items.add(new DashboardItem("color", "Offers", "offer", R.color.g_green, R.drawable.ic_card_giftcard_black_24dp));
    items.add(new DashboardItem("color", "My Cards", "profile", R.color.g_blue, R.drawable.ic_loyalty_black_24dp));
    items.add(new DashboardItem("color", "Quick Scan", "scan", R.color.homerate, R.drawable.ic_qr_code));
    items.add(new DashboardItem("color", "My Rewards", "reward", R.color.g_gold, R.drawable.ic_stars_black_24dp));
    for (int i = 0; i < sections.size(); ++i) {

      // Direction is lower-cased and trimmed before comparing, so " Horizontal " also matches. A
      // section whose direction is neither horizontal nor vertical becomes a title followed by one
      // circle tile per restaurant.
      if (sections.get(i).direction.toLowerCase().trim().equals("horizontal")) {
        try {
          // A horizontal section whose category is neither restaurant nor video adds nothing. A
          // null category makes the string switch throw, and the catch below then adds a
          // restaurant feature row instead.
          switch (sections.get(i).category) {
            case "restaurant":
              items.add(new DashboardItem("feature", sections.get(i).title, DbQueries.getRestaurants(sections.get(i).type)));
              break;

            case "video":
              items.add(new DashboardItem("video", DbQueries.getVideos(), sections.get(i).title));
              break;
          }
        } catch (Exception e) {
          items.add(new DashboardItem("feature", sections.get(i).title, DbQueries.getRestaurants(sections.get(i).type)));
        }
      } else if (sections.get(i).direction.toLowerCase().trim().equals("vertical")) {
        DashboardItem titleItem = new DashboardItem("title");
        titleItem.title = sections.get(i).title;
        items.add(titleItem);
        for (int j = 0; j < DbQueries.getRestaurants(sections.get(i).type).size(); ++j) {
          items.add(new DashboardItem("restrostamp", DbQueries.getRestaurants(sections.get(i).type).get(j)));
        }
      } else {
        DashboardItem titleItem = new DashboardItem("title");
        titleItem.title = sections.get(i).title;
        items.add(titleItem);
        for (int j = 0; j < DbQueries.getRestaurants(sections.get(i).type).size(); ++j) {
          items.add(new DashboardItem("circle", DbQueries.getRestaurants(sections.get(i).type).get(j)));
        }
      }
    }

    dashboardAdapter.notifyDataSetChanged();
  }

  /**
   * On success, all three tables are emptied before the new lists are inserted, so the stored data
   * mirrors only the latest reply; loadDashboard then rebuilds the grid from it. On error, the
   * message stays visible until errClick hides it.
   */
  private void loadHomeData() {
    ApiRequest request = new ApiRequest().withActivity(this).showLoading(false);
    request.call = ApiClient.getService().getHome();
    request.execute(new ResponseCallback() {
      @Override public void onSuccess(JsonObject object) {
        ResponseTypes.HomeResponse item = ApiClient.getGson().fromJson(object, ResponseTypes.HomeResponse.class);
        AppController.getDao(HomeSection.class).buildDelete().executeDeleteWithoutDetachingEntities();
        AppController.getDao(Restaurant.class).buildDelete().executeDeleteWithoutDetachingEntities();
        AppController.getDao(Feature.class).buildDelete().executeDeleteWithoutDetachingEntities();
        List<HomeSection> sections = item.data.blocks;
        AppController.getDatabase().sectionDao.insertOrReplaceInTx(sections);
        List<Restaurant> restaurants = item.data.restaurants;
        AppController.getDatabase().restaurantDao.insertOrReplaceInTx(restaurants);
        // Video storage is wrapped on its own, so a failure there still leaves the sections and
        // restaurants saved and the dashboard rebuilt.
        try {
          List<Feature> features = item.data.videos;
          AppController.getDatabase().featureDao.insertOrReplaceInTx(features);
        } catch (Exception e) {

        }

        loadDashboard();
      }

      @Override public void onError(String message, int errCode) {
        errorblock.setVisibility(View.VISIBLE);
        errmsg.setText(message);
      }
    });

    // This runs as soon as the request is started, before any reply arrives; the list rebuilt from
    // the reply is announced inside loadDashboard.
    dashboardAdapter.notifyDataSetChanged();
  }

  @OnClick public void openNavigation() {
    this.drawer_layout.openDrawer(GravityCompat.START);
  }

  @OnClick public void scanCode() {
    requestCameraAfterLocation();
  }

  NavDrawerRow menuHome, menuProfile, menuShareApp,menuHelpApp, menuContact, menuRateApp, menuFeedback;

  /**
   * Camera permission is requested only after a location is found, so the coordinates are saved as
   * preferences before the scan starts. Request code 20 is handled in onRequestPermissionsResult.
   */
  private void requestCameraAfterLocation() {
    new LocationFetcher(HomeActivity.this, new LocationFetcher.LocationCallback() {
      @Override public void onLocationFound(Location location) {
        savePref("currentLat", "" + location.getLatitude());
        savePref("currentLong", "" + location.getLongitude());
        ActivityCompat.requestPermissions(HomeActivity.this,
            new String[] { Manifest.permission.CAMERA }, 20);
      }
    });
  }

  /**
   * Sends the text with first argument "0". The dialog closes on success and on error alike, so
   * the user must reopen it and type again to retry.
   */
  private void submitAppFeedback(final EditTextDialog dialog, String feedback) {
    ApiRequest request = new ApiRequest().withActivity(this).showLoading(true);
    request.call = ApiClient.getService().sendFeedback("0", feedback);
    request.execute(new ResponseCallback() {
      @Override public void onSuccess(JsonObject object) {
        dialog.dialog.dismiss();
        ToastUtils.showToast(HomeActivity.this, "Thank you for your feedback :)");
      }

      @Override public void onError(String message, int errCode) {
        dialog.dialog.dismiss();
        ToastUtils.showToast(HomeActivity.this, message);
      }
    });
  }

  /**
   * Uses the same feedback call as submitAppFeedback but with first argument "-1", which separates
   * business contact requests from general feedback.
   */
  private void submitApplication(final EditTextDialog dialog, String feedback) {
    ApiRequest request = new ApiRequest().withActivity(this).showLoading(true);
    request.call = ApiClient.getService().sendFeedback("-1", feedback);
    request.execute(new ResponseCallback() {
      @Override public void onSuccess(JsonObject object) {
        dialog.dialog.dismiss();
        ToastUtils.showToast(HomeActivity.this, "You will hear from us soon :)");
      }

      @Override public void onError(String message, int errCode) {
        dialog.dialog.dismiss();
        ToastUtils.showToast(HomeActivity.this, message);
      }
    });
  }

  @OnClick public void profile() {
    drawer_layout.closeDrawers();
    startActivity(new Intent(HomeActivity.this, ProfileActivity.class));
  }

  /**
   * Empty text keeps the dialog open with a toast. Non-empty text is sent, and submitApplication
   * closes the dialog when the reply arrives.
   */
  @OnClick public void contact() {
    drawer_layout.closeDrawers();
    final EditTextDialog dialog = new EditTextDialog(HomeActivity.this, null);
    dialog.setTitle("Stamp your business with us");
    dialog.saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!TextUtils.isEmpty(dialog.getText())){
          submitApplication(dialog, dialog.getText());
        } else {
          ToastUtils.showToast(HomeActivity.this, "Please drop something to get back to you");
        }
      }
    });
    dialog.setHint("Drop your business name, contact number and email address(optional) here");
    dialog.setSaveText("Send");
    dialog.showCancel();
    dialog.show();
  }

  /**
   * Shares a plain-text message containing a store link built from this app's package name,
   * offered through the system chooser.
   */
  @OnClick public void shareApp() {
    drawer_layout.closeDrawers();

    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

    sharingIntent.setType("text/plain");

    String shareBodyText =
        "Tired of carrying loyalty cards? \nCarry your stamp cards in your pocket. Download for free ... \n"
            + "https://play.google.com/store/apps/details?id=" + appPackageName;
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share app");
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
    startActivity(Intent.createChooser(sharingIntent, "Share to"));
  }
  /**
   * The "goto" extra with value "home" is handed to the walkthrough screen.
   */
  @OnClick public void help() {
    drawer_layout.closeDrawers();
    startActivity(new Intent(HomeActivity.this, WalkThroughActivity.class).putExtra("goto", "home"));
  }

  @OnClick public void menu_feedback() {
    drawer_layout.closeDrawers();
    final EditTextDialog dialog = new EditTextDialog(HomeActivity.this, null);
    dialog.setTitle("Give us Feedback");
    dialog.saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          if (!TextUtils.isEmpty(dialog.getText())){
            submitAppFeedback(dialog, dialog.getText());
          } else {
            ToastUtils.showToast(HomeActivity.this, "Please write some feedback for us");
          }
      }
    });
    dialog.setHint("Please write your feedback here");
    dialog.setSaveText("Send");
    dialog.showCancel();
    dialog.show();
  }

  /**
   * Tries the market URI first and falls back to the web store address only when no app handles
   * it. The toast appears only when both attempts find no handler.
   */
  @OnClick public void rateApp() {
    drawer_layout.closeDrawers();
    Intent intent = new Intent(Intent.ACTION_VIEW);
    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
    intent.setData(Uri.parse("market://details?id=" + appPackageName));
    if (tryStartActivity(intent)) {
      intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
      if (tryStartActivity(intent)) {
        Toast.makeText(this, "Could not open Android market, please install the market app.",
            Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Closes the drawer only, because this activity is already the dashboard.
   */
  @OnClick public void home() {
    drawer_layout.closeDrawers();
  }


  /**
   * A non-OK result shows the error toast before the request code is checked, so cancelling the
   * reader also shows it. Request 420 matches the call made in onRequestPermissionsResult.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != RESULT_OK) {
      Toast.makeText(this, "error in scanning", Toast.LENGTH_SHORT).show();
      return;
    }
    switch (requestCode) {
      case 420:
        if (data != null) {
          Barcode barcode = data.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);
          submitScan(barcode.rawValue , null);
        }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty grantResults array, as when the permission prompt is interrupted, counts as a
    // denial. Code 20 opens the barcode reader. Code 30 reruns the location-then-camera sequence,
    // and on denial it sets the openSettingForLocation preference.
    switch (requestCode) {
      case 20:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startActivityForResult(BarcodeReaderActivity.createIntent(this), 420);
        } else {
          Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
        }
        break;
      case 30:
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          requestCameraAfterLocation();
        } else {
          ToastUtils.showToast(this, "Permission Denied!");
          PreferenceUtils.putBoolean(this, "openSettingForLocation", true);
        }
        break;
    }
  }

  @OnClick public void search() {
    startActivity(new Intent(HomeActivity.this, SearchPlacesActivity.class));
  }

  /**
   * Rebinds the visible dashboard items each time the screen returns to the foreground, for
   * example after the profile or scan screens close.
   */
  @Override public void onResume() {
    super.onResume();
    dashboardAdapter.notifyDataSetChanged();
  }
}
