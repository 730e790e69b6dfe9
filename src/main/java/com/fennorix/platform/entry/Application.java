package com.fennorix.platform.entry;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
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

/**
 * Base activity for the game. It owns the renderer, the bridge, the services and the wake lock,
 * and subclasses supply the abstract event hooks.
 */
@TargetApi(5)
public abstract class Application extends AndroidApplication implements Disposable {
    /**
     * The directory is storage root plus str with no separator added, and the file is str2 inside
     * it. Missing directories are created and an existing file is overwritten. Errors are only
     * printed, so the caller gets no failure signal.
     */
    public static void saveFile(String str, String str2, byte[] bArr) {
        try {
            String stringBuilder = new StringBuilder(String.valueOf(Storage.getStorageRoot())).append(str).toString();
            File file = new File(stringBuilder);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(stringBuilder, str2);
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(bArr);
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
        ApplicationType type = Gdx.app.getType();
        // Web is never returned here; any type not listed maps to Unknown.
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

    private boolean hsPlayBuild;
    private PowerManager powerManager;
    private String language;
    private GameRenderer renderer;
    private PlatformBridge bridge;
    private PlatformServices services;
    private WebViewOverlay webOverlay;
    private PowerManager.WakeLock wakeLock;
    private ScanCallback scanCallback;
    private int screenWidth;
    private int screenHeight;

    /**
     * initGame runs inside the constructor, before onCreate, so it has no window, storage or
     * renderer yet. Subclass field initialisers have not run at that point either.
     */
    public Application() {
        this.wakeLock = null;
        this.powerManager = null;
        // This default stands until onCreate reads the device locale.
        this.language = "zh_CN";
        initGame();
    }

    /**
     * Each member is nulled after it is released, so a repeated call skips work already done
     * before it exits the gdx app.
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
     * src must be non-null. A null obj2 is passed on as null, not as the text "null".
     */
    public Object callScript(Object src, Object obj2) {
        return Storage.query(src.toString(), obj2 == null ? null : obj2.toString());
    }

    public Object callScriptArgs(Object src, Object... args) {
        return null;
    }

    public void onReady() {
    }

    public abstract void onKeyDown(int i);

    public abstract void onGesturePan(float f, float f2, float f3, float f4);

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public abstract void onTouchDragged(int i, int i2, int i3);

    /**
     * The scale is real size over design size, so 1920 over 960 gives 2.0. A zero design size
     * gives Infinity, because float division does not throw.
     */
    public void updateOverlayScale(int i, int i2, int i3, int i4) {
        if (webOverlay != null) {
            webOverlay.setScale(((float) i) / ((float) i3), ((float) i2) / ((float) i4));
        }
    }

    public abstract void onKeyUp(int i);

    /**
     * bridge is null before onCreate and after releaseResources.
     */
    public final void dispatchBridgeMessage(int i, BridgeListener listener) {
        bridge.dispatch(i, listener);
    }

    public abstract void onTouchDown(int i, int i2, int i3);

    /**
     * renderer stays null if config.bin could not be read in onCreate.
     */
    public final void setRendererListener(FrameListener frameListener) {
        renderer.setFrameListener(frameListener);
    }

    public abstract void onTouchUp(int i, int i2, int i3);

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
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onShowResult(String str, String str2, TextInputCallback callback) {
        Gdx.input.getTextInput(new DialogCallbackBridge(this, callback), str, str2);
    }

    public void onShowResult(String str, String str2, final ScanCallback callback) {
    }

    public void onExtendedEvent(String str, String str2, String str3, PluginCallback callback, int i, Object obj, boolean z) {
    }

    public void onNamedEvent(String str, Object... objArr) {
    }

    public boolean onPluginCall(String str, final int i, final Object obj, final PluginCallback callback) {
        return true;
    }

    /**
     * Always reports the image as not accepted.
     */
    public boolean onQrImageChosen(byte[] image) {
        Toast.makeText(this, "Select QRcode please!", Toast.LENGTH_SHORT).show();
        return false;
    }

    public void setCurrentDisplay(View view) {
        setContentView(view);
    }

    /**
     * Copies root+str+str2 to the files dir under the same relative path and returns the bytes. It
     * returns null if the source is missing or any step fails. Paths are joined without
     * separators, so str should end with one.
     */
    public final byte[] copyStorageFile(String str, String str2) {
        try {
            File file = new File(new StringBuilder(String.valueOf(Storage.getStorageRoot())).append(str).append(str2).toString());
            if (file.exists()) {
                byte[] bArr;
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    bArr = new byte[fileInputStream.available()];
                    fileInputStream.read(bArr);
                }
                String stringBuilder = new StringBuilder(String.valueOf(getFilesDirPath())).append(str).toString();
                file = new File(stringBuilder);
                if (!file.exists()) {
                    file.mkdirs();
                }

                file = new File(new StringBuilder(String.valueOf(stringBuilder)).append(str2).toString());
                if (!file.exists()) {
                    file.createNewFile();
                }

                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(bArr, 0, bArr.length);
                }
                return bArr;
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
        // Returns -1 only when the package itself cannot be found.
        int i = -1;
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return i;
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
        // No active network counts as unavailable.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public final String getPackageId() {
        return getPackageName();
    }

    public abstract Object invokeFunctionForThirdparty(String str, Object... objects);

    public final ScanCallback getScanCallback() {
        return scanCallback;
    }

    public final String getFilesDirPath() {
        // The trailing slash lets relative names be appended directly.
        return new StringBuilder(String.valueOf(getFilesDir().getAbsolutePath())).append("/").toString();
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
        // Window features must be requested before content is set, which happens at the end of
        // onCreate.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        powerManager = (PowerManager) getSystemService("power");
        // Acquired in onResume and released in onPause.
        wakeLock = powerManager.newWakeLock(26, "My Lock");
        String packageName = getPackageName();
        // Only packages other than hsplay get a derived package key.
        hsPlayBuild = packageName.equals("com.fennorix.hsplay");
        if (!hsPlayBuild) {
            RuntimeConfig.packageKey = PackageKeys.derive(packageName);
        }

        Locale locale = getResources().getConfiguration().locale;
        language = locale.getLanguage();
        // Only Chinese is split by country: CN gives zh_CN and any other country gives zh_TW.
        // Other languages keep the bare code, such as "en".
        if (language.equals("zh")) {
            if (locale.getCountry().equals("CN")) {
                language = "zh_CN";
            } else {
                language = "zh_TW";
            }
        }

        // Storage is initialised before the config.bin read below, which goes through it.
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
            // A design wider than tall requests landscape and anything else requests portrait, so
            // 1280x720 gives landscape.
            setRequestedOrientation(width > height ? 0 : 1);
            renderer = new GameRenderer(this, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bridge = new PlatformBridge(this);
        services = new PlatformServices(this);
        webOverlay = new WebViewOverlay(this);
        View view = initializeForView(renderer, new AndroidApplicationConfiguration());
        setCurrentDisplay(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The whole process ends with the activity, so no static state carries over to the next
        // launch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With counting off, one release drops the lock however often onResume acquired it.
        wakeLock.setReferenceCounted(false);
        wakeLock.release();
        // bridge is null after releaseResources, hence the checks here and in onResume.
        if (bridge != null) {
            bridge.stop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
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
