/*
 * Entry activity for the game. onCreate runs a banner hook and then onCreateTH, which unpacks
 * assets, copies resource ids from several R classes into static holder fields, registers add-ins,
 * sets static flags, and only then calls super.onCreate and creates the permission helper; ad
 * setup comes last. onStart runs the base start, posts a protocol request and loads a reward ad.
 * Scanning has two steps: setListener stores the callback and asks for the camera permission, and
 * handleAction(0) then starts the scanner with that callback. Permission results go to the helper
 * first.
 */
package com.game;

import android.os.Build;
import android.os.Bundle;

import android.support.design.R;

import com.fennorix.app.addin.notification.NotificationService;
import com.fennorix.app.entry.AnimIds;
import com.fennorix.app.entry.AttrIds;
import com.fennorix.app.entry.ColorIds;
import com.fennorix.app.entry.DimenIds;
import com.fennorix.app.entry.DrawableIds;
import com.fennorix.app.entry.Entry;
import com.fennorix.app.entry.EventTracker;
import com.fennorix.app.entry.StringIds;
import com.fennorix.app.entry.StyleIds;
import com.fennorix.app.entry.ViewIds;
import com.fennorix.app.permission.PermissionCallback;
import com.fennorix.app.permission.PermissionHelper;
import com.fennorix.common.scan.ScanCallback;
import com.example.utils.UnzipAssets;
import com.game.plugin.protocol;

import net.thdl.THAdsManager;

import ru.lenovo.banner_2;

import utils.gamebox.req.ProtocolBase;

public class GameActivity extends Entry implements PermissionCallback {
    /**
     * These static ids, like the one below, are filled in onCreateTH and hold 0, the int default,
     * until it runs; being static, they outlive this instance.
     */
    public static int notificationBackgroundId;
    public static int actionModeStyleAttr;
    public static int signinOtherErrorString;
    public static int notificationMainColumnId;
    public static int signInFailedString;
    public static int appMisconfiguredString;
    public static int licenseFailedString;
    /**
     * The single permission requested by setListener before scanning.
     */
    private static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};
    /**
     * Stays null until setListener runs, and handleAction(0) passes it on as is.
     */
    private ScanCallback callback;
    /**
     * Created only after super.onCreate in onCreateTH, so setListener and
     * onRequestPermissionsResult need onCreate to have finished first.
     */
    private PermissionHelper permissionHelper;

    @Override
    protected final EventTracker createTracker(Entry activity){
        // Each call gives a new AnalyticsTracker bound to this activity, so events are tagged with
        // its analytics category.
        return new AnalyticsTracker(activity);
    }

    @Override
    public final void handleAction(int action){
        // Only action 0 is handled; every other value returns without doing anything.
        switch (action) {
            case 0 :
                // Scanning uses whatever callback setListener last stored, so calling this before
                // setListener passes null.
                com.fennorix.zxing.ZxingScanner.startScan(this, this.callback);
                return;
            default:
        }
    }

    @Override
    public final boolean handleScanBytes(byte[] bytes) {
        // The result is whatever the scanner helper returns for these bytes; this method adds no
        // logic of its own.
        return com.fennorix.zxing.ZxingScanner.handleScanBytes(this, bytes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        banner_2.lenovo(this);
        // The base activity's creation happens inside onCreateTH, so it runs after the banner hook
        // and before THAdsManager.init.
        onCreateTH(savedInstanceState);
        THAdsManager.init(this);
    }

    public void onCreateTH(Bundle savedInstanceState) {
        //解压资源文件到本地
        UnzipAssets.releaseData(this, "data.zip");
        // Runs only after releaseData has returned for data.zip.
        protocol.initData(this);

        // Unqualified R is android.support.design.R from the imports; game-specific resources are
        // named through their fully qualified R class instead.
        actionModeStyleAttr = R.attr.actionModeStyle;
        notificationBackgroundId = com.facebook.ads.R.id.notification_background;
        notificationMainColumnId = com.facebook.ads.R.id.notification_main_column;
        appMisconfiguredString = com.hsgame.FightingKing_KungfuClash.gp.R.string.app_misconfigured;
        signInFailedString = com.hsgame.FightingKing_KungfuClash.gp.R.string.sign_in_failed;
        licenseFailedString = com.hsgame.FightingKing_KungfuClash.gp.R.string.license_failed;
        signinOtherErrorString = com.hsgame.FightingKing_KungfuClash.gp.R.string.signin_other_error;

        ColorIds.background = com.hsgame.FightingKing_KungfuClash.gp.R.color.background;
        ColorIds.black = com.hsgame.FightingKing_KungfuClash.gp.R.color.black;
        ColorIds.blackEnd = com.hsgame.FightingKing_KungfuClash.gp.R.color.black_end;
        ColorIds.blackStart = com.hsgame.FightingKing_KungfuClash.gp.R.color.black_start;
        ColorIds.blueBadgesMayor = com.hsgame.FightingKing_KungfuClash.gp.R.color.blue_badges_mayor;
        ColorIds.blueEnd = com.hsgame.FightingKing_KungfuClash.gp.R.color.blue_end;
        ColorIds.blueStart = com.hsgame.FightingKing_KungfuClash.gp.R.color.blue_start;
        ColorIds.browerButtonBg = com.hsgame.FightingKing_KungfuClash.gp.R.color.brower_button_bg;
        ColorIds.colorBrightGreen = com.hsgame.FightingKing_KungfuClash.gp.R.color.color_bright_green;
        ColorIds.colorScoreListAdapterHighlight = com.hsgame.FightingKing_KungfuClash.gp.R.color.color_score_list_adapter_highlight;
        ColorIds.colorScoreMayorSectionBackground = com.hsgame.FightingKing_KungfuClash.gp.R.color.color_score_mayor_section_background;
        ColorIds.dgreyEnd = com.hsgame.FightingKing_KungfuClash.gp.R.color.dgrey_end;
        ColorIds.dgreyStart = com.hsgame.FightingKing_KungfuClash.gp.R.color.dgrey_start;
        ColorIds.greyEnd = com.hsgame.FightingKing_KungfuClash.gp.R.color.grey_end;
        ColorIds.greyStart = com.hsgame.FightingKing_KungfuClash.gp.R.color.grey_start;
        ColorIds.itemGreyEnd = com.hsgame.FightingKing_KungfuClash.gp.R.color.item_grey_end;
        ColorIds.itemGreyStart = com.hsgame.FightingKing_KungfuClash.gp.R.color.item_grey_start;
        ColorIds.lgreyEnd = com.hsgame.FightingKing_KungfuClash.gp.R.color.lgrey_end;
        ColorIds.lgreyStart = com.hsgame.FightingKing_KungfuClash.gp.R.color.lgrey_start;
        ColorIds.purpleEnd = com.hsgame.FightingKing_KungfuClash.gp.R.color.purple_end;
        ColorIds.purpleStart = com.hsgame.FightingKing_KungfuClash.gp.R.color.purple_start;
        ColorIds.tipDetailActionsBackground = com.hsgame.FightingKing_KungfuClash.gp.R.color.tip_detail_actions_background;
        ColorIds.titleTextColor = com.hsgame.FightingKing_KungfuClash.gp.R.color.titletextcolor;
        ColorIds.transparent = com.hsgame.FightingKing_KungfuClash.gp.R.color.transparent;
        ColorIds.userDetailsActivityGeneral = com.hsgame.FightingKing_KungfuClash.gp.R.color.user_details_activity_general;
        ColorIds.vlgrey = com.hsgame.FightingKing_KungfuClash.gp.R.color.vlgrey;
        ColorIds.white = com.hsgame.FightingKing_KungfuClash.gp.R.color.white;
        ColorIds.windowBg = com.hsgame.FightingKing_KungfuClash.gp.R.color.window_bg;


        // The support-library ids that follow are copied into the shared holder classes the same
        // way as the colors above.
        DimenIds.actionBarContentInset = R.dimen.abc_action_bar_content_inset_material;

        StringIds.searchViewQuery = R.string.abc_searchview_description_query;
        StringIds.searchViewVoice = R.string.abc_searchview_description_voice;
        StringIds.shareWithApplication = R.string.abc_shareactionprovider_share_with_application;
        StringIds.appbarScrollingViewBehavior = R.string.appbar_scrolling_view_behavior;
        StringIds.searchViewSubmit = R.string.abc_searchview_description_submit;
        StringIds.shareWith = R.string.abc_shareactionprovider_share_with;
        StringIds.searchViewSearch = R.string.abc_searchview_description_search;
        StringIds.toolbarCollapse = R.string.abc_toolbar_collapse_description;
        StringIds.bottomSheetBehavior = R.string.bottom_sheet_behavior;
        // Only moreGame and appName among the strings come from R classes other than the support
        // design one.
        StringIds.moreGame = com.hsgame.FightingKing_KungfuClash.gp.R.string.more_game;
        StringIds.appName = com.franmontiel.persistentcookiejar.R.string.app_name;

        StyleIds.activityChooserView = R.style.Widget_AppCompat_ActivityChooserView;
        StyleIds.actionButtonOverflow = R.style.Widget_AppCompat_ActionButton_Overflow;
        StyleIds.actionMode = R.style.Widget_AppCompat_ActionMode;
        StyleIds.button = R.style.Widget_AppCompat_Button;
        StyleIds.autoCompleteTextView = R.style.Widget_AppCompat_AutoCompleteTextView;

        AttrIds.actionModeShareDrawable = R.attr.actionModeShareDrawable;
        AttrIds.actionModeSplitBackground = R.attr.actionModeSplitBackground;
        AttrIds.actionModeWebSearchDrawable = R.attr.actionModeWebSearchDrawable;

        DrawableIds.browerBackPressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_back_pressed;
        DrawableIds.browerBackUnpressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_back_unpressed;
        DrawableIds.browerForwardPressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_forward_pressed;
        DrawableIds.browerForwardUnpressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_forward_unpressed;
        DrawableIds.browerQuitPressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_quit_pressed;
        DrawableIds.browerQuitUnpressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_quit_unpressed;
        DrawableIds.browerRefreshPressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_refresh_pressed;
        DrawableIds.browerRefreshUnpressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_refresh_unpressed;
        DrawableIds.browerSettingPressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_setting_pressed;
        DrawableIds.browerSettingUnpressed = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.brower_setting_unpressed;
        DrawableIds.icLauncher = com.hsgame.FightingKing_KungfuClash.gp.R.drawable.ic_launcher;

        // View ids are gathered from the support design, constraint layout, Facebook ads and game
        // R classes into one holder.
        ViewIds.masked = R.id.masked;
        ViewIds.packed = android.support.constraint.R.id.packed;
        ViewIds.message = R.id.message;
        ViewIds.mediaActions = com.facebook.ads.R.id.media_actions;
        ViewIds.notificationMainColumnContainer = com.facebook.ads.R.id.notification_main_column_container;
        ViewIds.navigationHeaderContainer = R.id.navigation_header_container;
        ViewIds.normal = com.facebook.ads.R.id.normal;
        ViewIds.webViewGoBack = com.hsgame.FightingKing_KungfuClash.gp.R.id.webViewGoBack;
        ViewIds.mini = R.id.mini;
        ViewIds.none = com.facebook.ads.R.id.none;
        ViewIds.multiply = R.id.multiply;
        ViewIds.webViewSetting = com.hsgame.FightingKing_KungfuClash.gp.R.id.webViewSetting;

        // Every animation id comes from the game's own R class.
        AnimIds.browerBackSelector = com.hsgame.FightingKing_KungfuClash.gp.R.anim.brower_back_selector;
        AnimIds.browerForwardSelector = com.hsgame.FightingKing_KungfuClash.gp.R.anim.brower_forward_selector;
        AnimIds.browerQuitSelector = com.hsgame.FightingKing_KungfuClash.gp.R.anim.brower_quit_selector;
        AnimIds.browerRefreshSelector = com.hsgame.FightingKing_KungfuClash.gp.R.anim.brower_refresh_selector;
        AnimIds.browerSettingSelector = com.hsgame.FightingKing_KungfuClash.gp.R.anim.brower_setting_selector;
        AnimIds.checkboxChecked = com.hsgame.FightingKing_KungfuClash.gp.R.anim.checkbox_checked;
        AnimIds.checkboxSelector = com.hsgame.FightingKing_KungfuClash.gp.R.anim.checkbox_selector;
        AnimIds.checkboxUnchecked = com.hsgame.FightingKing_KungfuClash.gp.R.anim.checkbox_unchecked;
        AnimIds.slideInLeft = com.hsgame.FightingKing_KungfuClash.gp.R.anim.slide_in_left;
        AnimIds.slideInRight = com.hsgame.FightingKing_KungfuClash.gp.R.anim.slide_in_right;
        AnimIds.slideOutLeft = com.hsgame.FightingKing_KungfuClash.gp.R.anim.slide_out_left;
        AnimIds.slideOutRight = com.hsgame.FightingKing_KungfuClash.gp.R.anim.slide_out_right;
        AnimIds.switchFade = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_fade;
        AnimIds.switchHold = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_hold;
        AnimIds.switchHyperspaceIn = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_hyperspace_in;
        AnimIds.switchHyperspaceOut = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_hyperspace_out;
        AnimIds.switchMyAlphaAction = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_my_alpha_action;
        AnimIds.switchMyScaleAction = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_my_scale_action;
        AnimIds.switchPushLeftIn = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_push_left_in;
        AnimIds.switchPushLeftOut = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_push_left_out;
        AnimIds.switchPushUpIn = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_push_up_in;
        AnimIds.switchPushUpOut = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_push_up_out;
        AnimIds.switchScaleRotate = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_scale_rotate;
        AnimIds.switchScaleTranslate = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_scale_translate;
        AnimIds.switchScaleTranslateRotate = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_scale_translate_rotate;
        AnimIds.switchSlideDownOut = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_slide_down_out;
        AnimIds.switchSlideLeft = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_slide_left;
        AnimIds.switchSlideRight  = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_slide_right;
        AnimIds.switchSlideUpIn = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_slide_up_in;
        AnimIds.switchWaveScale = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_wave_scale;
        AnimIds.switchZoomEnter = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_zoom_enter;
        AnimIds.switchZoomExit = com.hsgame.FightingKing_KungfuClash.gp.R.anim.switch_zoom_exit;

        // The four add-in classes are registered before their static switches are set and before
        // super.onCreate runs.
        registerAddins(new Class[]{
                com.fennorix.app.addin.ads.AdController.class,
                com.fennorix.app.addin.billing.googleplay.GooglePlayBillingAddon.class,
                com.fennorix.app.addin.config.ConfigAddon.class,
                com.fennorix.app.addin.android.AndroidUtilsAddon.class

        });
        // These switches are written after registration, so they hold their final values by the
        // time the base activity is created.
        com.fennorix.app.addin.android.AndroidUtilsAddon.enabled = true;
        com.fennorix.engine.config.EngineConfig.enabled = false;
        com.fennorix.app.addin.billing.BillingAddon.enabled = true;
        com.fennorix.app.addin.android.AndroidUtilsAddon.pageEffectsEnabled = false;
        // Set after all ids, add-ins and switches are in place and just before the base creation
        // step.
        Entry.configured = true;

        // API level 23 is Android 6.0; the flag is set only on older devices and is otherwise left
        // at its current value.
        if (Build.VERSION.SDK_INT < 23) {
            com.fennorix.engine.android.AndroidPlatform.preMarshmallow = true;
        }

        //推送
        NotificationService.enabled = true;
        // Like the other notification settings, these are assigned before super.onCreate, so they
        // are in place when the base creation step runs.
        NotificationService.smallIcon = 1;
        NotificationService.notificationId = 0;


        // Every static setup step above finishes before the base activity is created.
        super.onCreate(savedInstanceState);
        // The helper is built last, taking this activity both as its context and as its permission
        // callback.
        this.permissionHelper = new PermissionHelper(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper gets the first chance at each result; only results it reports as not handled
        // reach the base implementation.
        if (!this.permissionHelper.handleResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        // The base start, inside onStartTH, runs before the reward ad begins loading.
        onStartTH();
        THAdsManager.loadAd("reward");
    }

    public void onStartTH() {
        super.onStart();
        // The protocol request is posted only after super.onStart has returned.
        ProtocolBase.postRequest(this);
    }

    @Override
    public final void setListener(ScanCallback callback){
        // The callback must be stored before the request, because a later handleAction(0) reads it
        // to start the scan.
        this.callback = callback;
        // This only asks for the camera permission; no scan starts until handleAction receives 0.
        this.permissionHelper.request(cameraPermissions);
    }

    @Override
    public final void requestExit(){
        // Exit is signalled as a "gameExit" message through sendMessage rather than by closing the
        // activity here.
        sendMessage("gameExit");
    }
}
