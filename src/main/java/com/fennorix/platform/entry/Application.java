/*
 * Base Android activity that hosts the game. onCreate sets up a fullscreen window, a wake lock,
 * the language code, the runtime singletons, a GameRenderer built from the design size in
 * config.bin, and the bridge, services and web overlay, then hands the renderer to libGDX.
 * Subclasses supply the abstract hooks that AppInputHandler and GameRenderer call for input,
 * frames and lifecycle events. onResume and onPause acquire and release the wake lock and start
 * and stop the bridge. releaseResources tears down the overlay, bridge and services before exiting
 * libGDX.
 */
package com.fennorix.platform.entry;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.fennorix.engine.base.Disposable;
import com.fennorix.engine.config.RuntimeConfig;
import com.fennorix.engine.host.BridgeListener;
import com.fennorix.engine.host.Engine;
import com.fennorix.engine.host.TextInputCallback;
import com.fennorix.engine.loop.FrameListener;
import com.fennorix.engine.plugin.PluginCallback;
import com.fennorix.engine.services.ScanCallback;
import com.fennorix.engine.services.ViewListener;
import com.fennorix.engine.services.WebOverlay;
import com.fennorix.engine.util.PackageKeys;
import com.fennorix.platform.runtime.AppContext;
import com.fennorix.platform.runtime.PlatformBridge;
import com.fennorix.platform.runtime.Storage;
import com.fennorix.platform.runtime.SystemServices;
import com.fennorix.platform.services.PlatformServices;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.UUID;

@TargetApi(5)
public abstract class Application extends AndroidApplication implements Disposable {
    /**
     * The directory is storage root plus dir with no separator added, and the file is fileName
     * inside it. Missing directories are created and an existing file is overwritten. Errors are only
     * printed, so the caller gets no failure signal.
     */
    public static void saveFile(String dir, String fileName, byte[] data) {
        try {
            String dirPath = Storage.getStorageRoot() + dir;
            File file = new File(dirPath);
            if (!file.exists()) {
                // If the directory cannot be made, the later file calls throw and the catch below
                // prints the error.
                file.mkdirs();
            }
            file = new File(dirPath, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(data);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDataPath() {
        return Storage.getDataPath();
    }

    public static Platform getPlatform() {
        // Needs Gdx.app, which libGDX sets once initializeForView has run in onCreate.
        ApplicationType type = Gdx.app.getType();
        // Android maps to Android, Desktop to PC and iOS to IOS; any other libGDX type, such as
        // WebGL or headless, gives Unknown, so Web is never returned here.
        return type == ApplicationType.Android ? Platform.Android : type == ApplicationType.Desktop ? Platform.PC : type == ApplicationType.iOS ? Platform.IOS : Platform.Unknown;
    }

    public static String getStorageRoot() {
        return Storage.getStorageRoot();
    }

    public static int getGlVersion() {
        return Gdx.graphics.getGLVersion();
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Set in onCreate when the package name equals the hsplay id exactly; such builds skip
     * deriving RuntimeConfig.packageKey.
     */
    private boolean hsPlayBuild;
    private PowerManager powerManager;
    private String language;
    private GameRenderer renderer;
    private PlatformBridge bridge;
    private PlatformServices services;
    private WebViewOverlay webOverlay;
    /**
     * Created in onCreate as a full wake lock, acquired in onResume and released in onPause.
     */
    private PowerManager.WakeLock wakeLock;
    private ScanCallback scanCallback;
    /**
     * Real display size, set from the default display by GameRenderer's constructor and again on
     * each resize, as opposed to the renderer's design size from config.bin.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * The language holds zh_CN until onCreate reads the device locale. initGame runs here, before
     * onCreate, so none of the fields set in onCreate exist yet when it runs.
     */
    public Application() {
        this.wakeLock = null;
        this.powerManager = null;
        this.language = "zh_CN";
        initGame();
    }

    /**
     * Each member is nulled after it is stopped or disposed, so a second call skips them, while
     * Gdx.app.exit still runs every time. Both onExit and resetApp route here.
     */
    public void releaseResources() {
        if (webOverlay != null) {
            webOverlay.dispose();
            webOverlay = null;
        }

        scanCallback = null;
        if (bridge != null) {
            bridge.stop();
            bridge = null;
        }

        if (services != null) {
            services.dispose();
            services = null;
        }

        Gdx.app.exit();
    }

    public abstract void initGame();

    public final String getLanguage() {
        return language;
    }

    public String getAppTag() {
        return null;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    public abstract void onResumeEvent();

    public abstract void onUpdate();

    public final int getScreenHeight() {
        return screenHeight;
    }

    /**
     * src must be non-null. A null key is passed on as null, not as the text "null".
     */
    public Object callScript(Object src, Object key) {
        return Storage.query(src.toString(), key == null ? null : key.toString());
    }

    public Object callScriptArgs(Object src, Object... args) {
        return null;
    }

    public void onReady() {
    }

    public abstract void onKeyDown(int keycode);

    public abstract void onGesturePan(float x, float y, float deltaX, float deltaY);

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public abstract void onTouchDragged(int x, int y, int pointer);

    public void updateOverlayScale(int realWidth, int realHeight, int designWidth, int designHeight) {
        if (webOverlay != null) {
            // Ratio of real size to design size: for example, a 1920x1080 screen over a 960x540
            // design gives scale 2 on both axes.
            webOverlay.setScale((float) realWidth / designWidth, (float) realHeight / designHeight);
        }
    }

    public abstract void onKeyUp(int keycode);

    public final void dispatchBridgeMessage(int message, BridgeListener listener) {
        // bridge is null before onCreate and after releaseResources, and a call made then throws
        // NullPointerException.
        bridge.dispatch(message, listener);
    }

    public abstract void onTouchDown(int x, int y, int pointer);

    public final void setRendererListener(FrameListener frameListener) {
        // renderer is assigned only in onCreate after config.bin is read, so this and
        // setViewListener need onCreate to have run.
        renderer.setFrameListener(frameListener);
    }

    public abstract void onTouchUp(int x, int y, int pointer);

    public abstract void onRender(Engine engine);

    public final void setScanCallback(ScanCallback callback) {
        scanCallback = callback;
    }

    public final void setViewListener(ViewListener listener) {
        renderer.setViewListener(listener);
    }

    @Override
    public final void postRunnable(Runnable runnable) {
        super.postRunnable(runnable);
    }

    public void openUrl(String url) {
        // An unparsable URL or no activity able to view it throws, and the exception is only
        // printed, so the caller is never told.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onShowResult(String title, String text, TextInputCallback callback) {
        // The bridge turns a confirmed dialog into onResult(true, text) and a cancelled one into
        // onResult(false, null).
        Gdx.input.getTextInput(new DialogCallbackBridge(this, callback), title, text);
    }

    public void onShowResult(String title, String text, final ScanCallback callback) {
    }

    public void onExtendedEvent(String str, String str2, String str3, PluginCallback callback, int i, Object obj, boolean z) {
    }

    public void onNamedEvent(String name, Object... args) {
    }

    public boolean onPluginCall(String str, final int i, final Object obj, final PluginCallback callback) {
        return true;
    }

    public boolean onQrImageChosen(byte[] image) {
        // Base behavior shows the same toast as showQrPrompt and reports false.
        Toast.makeText(this, "Select QRcode please!", Toast.LENGTH_SHORT).show();
        return false;
    }

    public void setCurrentDisplay(View view) {
        setContentView(view);
    }

    /**
     * Copies root+dir+fileName to the files dir under the same relative path and returns the bytes.
     * It returns null if the source is missing or any step fails. Paths are joined without
     * separators, so dir should end with one.
     */
    public final byte[] copyStorageFile(String dir, String fileName) {
        try {
            File file = new File(Storage.getStorageRoot() + dir + fileName);
            if (file.exists()) {
                byte[] data;
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    data = new byte[fileInputStream.available()];
                    fileInputStream.read(data);
                }
                String dirPath = getFilesDirPath() + dir;
                file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                file = new File(dirPath + fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }

                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(data, 0, data.length);
                }
                return data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public Object echoArg(Object obj, Object args) {
        return args;
    }

    public void onSchemeEvent(String str) {
    }

    public void onStringEvent(String content) {
    }

    public void onExit() {
        releaseResources();
    }

    public void resetApp() {
        releaseResources();
    }

    public final int getVersionCode() {
        try {
            // Returns -1 only if the package manager cannot find this app's own package.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public abstract void onMultiTouch();

    public abstract void onBackKeyPressed();

    public boolean isBackAllowed() {
        return true;
    }

    public final WebOverlay getWebOverlay() {
        return webOverlay;
    }

    public void showQrPrompt(ScanCallback qrCallback) {
        Toast.makeText(this, "Select QRcode please!", Toast.LENGTH_SHORT).show();
    }

    public abstract void onPauseEvent();

    public abstract void onExitEvent();

    public boolean isExitAllowed() {
        return true;
    }

    public final boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no network, and that counts as
        // unavailable.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public final String getPackageId() {
        return getPackageName();
    }

    public abstract Object invokeFunctionForThirdparty(String name, Object... args);

    public final ScanCallback getScanCallback() {
        return scanCallback;
    }

    public final String getFilesDirPath() {
        // The trailing slash lets callers append relative paths directly, as copyStorageFile does.
        return getFilesDir().getAbsolutePath() + "/";
    }

    public final boolean isHsPlayBuild() {
        return hsPlayBuild;
    }

    public boolean isDebugBuild() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before content is set, and content is set by
        // setCurrentDisplay at the end of this method.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The tag is only a label; the lock is first acquired in onResume, which follows onCreate.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        String packageName = getPackageName();
        // Only an exact match counts; any other package gets a key derived from its name.
        hsPlayBuild = packageName.equals("com.fennorix.hsplay");
        if (!hsPlayBuild) {
            RuntimeConfig.packageKey = PackageKeys.derive(packageName);
        }

        // Example: zh-CN gives zh_CN, zh-TW or zh-HK gives zh_TW, and en-US gives just en.
        Locale locale = getResources().getConfiguration().locale;
        language = locale.getLanguage();
        if (language.equals("zh")) {
            if (locale.getCountry().equals("CN")) {
                language = "zh_CN";
            } else {
                language = "zh_TW";
            }
        }

        // These singletons must be ready before config.bin is opened through Storage below.
        AppContext.init(this);
        SystemServices.init(this);
        Storage.init(this);

        // config.bin starts with the design width and height as shorts, followed by a long
        try {
            InputStream inputStream = Storage.openAsset("config.bin");
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            int width = dataInputStream.readShort();
            int height = dataInputStream.readShort();
            Storage.applyConfig(dataInputStream.readLong());
            dataInputStream.close();
            // A 960x540 design picks landscape, and a square or taller design picks portrait.
            setRequestedOrientation(width > height ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            renderer = new GameRenderer(this, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bridge = new PlatformBridge(this);
        services = new PlatformServices(this);
        webOverlay = new WebViewOverlay(this);
        // libGDX later calls the renderer's create on its GL thread, where config.bin is read
        // again for the design size.
        View view = initializeForView(renderer, new AndroidApplicationConfiguration());
        setCurrentDisplay(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole process once the activity is destroyed, so statics such as
        // GameRenderer.mainThread and the runtime singletons start fresh on the next launch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With reference counting off, one release frees the lock however many times onResume
        // acquired it.
        wakeLock.setReferenceCounted(false);
        wakeLock.release();
        if (bridge != null) {
            bridge.stop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        // bridge is null after releaseResources, and the check keeps a later resume from touching
        // it.
        if (bridge != null) {
            bridge.start();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public abstract void dispose();
}
