/*
 * libGDX listener that drives the game. create enables GL blending and scissor, installs
 * AppInputHandler, reads the design size from config.bin, and either starts the engine at once or
 * shows a startup image first. render draws that image over its first two frames and starts the
 * engine on the second; after that, each frame calls the frame listener, the engine's frame
 * bracket and the app's onRender. pause, resume and the screen broadcasts feed LifecycleManager,
 * and dispose tears down the engine, the receiver, the app and the runtime caches.
 */
package com.fennorix.platform.entry;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.Display;

import com.fennorix.engine.base.Disposable;
import com.fennorix.engine.loop.FrameListener;
import com.fennorix.engine.services.ViewListener;
import com.fennorix.platform.graphics.shaders.ShaderCache;
import com.fennorix.platform.graphics.shaders.ShaderLoader;
import com.fennorix.engine.game.GameEngine;
import com.fennorix.platform.runtime.GameSession;
import com.fennorix.platform.runtime.LifecycleManager;
import com.fennorix.platform.runtime.ResourceCache;
import com.fennorix.platform.runtime.Storage;
import com.fennorix.platform.runtime.SystemServices;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

import java.io.DataInputStream;
import java.io.InputStream;

public final class GameRenderer implements Disposable, ApplicationListener, GestureDetector.GestureListener {
	private Application app;
	private ExternalEventsReceiver eventsReceiver;
	/**
	 * Cleared by pause and set by resume; ExternalEventsReceiver reads it so that an unlock
	 * resumes the lifecycle only while the app is in the foreground.
	 */
	private boolean isActive      = true;
	private boolean splashShown;
	private boolean initialized;
	/**
	 * Set to the GL thread in create and again on each resume.
	 */
	public  static Thread mainThread;
	private long startTime;
	private GameEngine gameLoop;
	/**
	 * Design size: the constructor takes it from Application, and create overwrites it from
	 * config.bin.
	 */
	private int screenWidth;
	private int screenHeight;
	private FrameListener frameListener;
	private ShapeRenderer shapeRenderer;
	private SpriteBatch spriteBatch;
	private Camera camera;
	private ViewListener viewListener;
	private Texture splashSprite;

	/**
	 * Runs inside Application.onCreate; the receiver registered here is unregistered in dispose.
	 */
	public GameRenderer(Application app, int screenWidth, int screenHeight) {
		this.app = app;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		Display d = app.getWindowManager().getDefaultDisplay();
		// Gives the app the current display size; resize replaces it once the surface exists.
		app.setScreenSize(d.getWidth(), d.getHeight());

		// Setup event receiver

		IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);

		eventsReceiver = new ExternalEventsReceiver(this);
		app.registerReceiver(eventsReceiver, filter);
	}

	private void loadShaders() {
		ShaderLoader.basePath = "shaders/";
		gameLoop.initShaders();
	}

	@Override
	public final boolean onUpdate() {
		if(app != null) {
			app.onUpdate();
		}

		return true;
	}

	@Override
	public final void create() {
		startTime = System.currentTimeMillis();
		mainThread = Thread.currentThread();
		gameLoop = new GameEngine();
		spriteBatch = gameLoop.getSpriteBatch();
		shapeRenderer = gameLoop.getShapeRenderer();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
		// Standard alpha blending: each output is src times alpha plus dst times one minus alpha.
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		camera = new OrthographicCamera();
		// Input is installed before the engine starts, so touches reach the app's hooks while the
		// startup image shows.
		Gdx.input.setInputProcessor(new AppInputHandler(app, this));

		try {
			InputStream is = Storage.openAsset("config.bin");
			DataInputStream in = new DataInputStream(is);
			screenWidth = in.readShort();
			screenHeight = in.readShort();
			Storage.applyConfig(in.readLong());
			in.close();
			// If reading fails, the constructor's size stays in place and setDesignSize is
			// skipped.
			gameLoop.setDesignSize(screenWidth, screenHeight);
		} catch (Exception e) {
			e.printStackTrace();
		}

		splashShown = false;
		String bgAsset;
		// A 1280x720 design selects configs/startup.jpg, while a square or taller design selects
		// the portrait image.
		if (screenWidth > screenHeight) {
			bgAsset = "configs/startup.jpg";
		} else {
			bgAsset = "configs/startup_portrait.jpg";
		}

		FileHandle bgFile = Gdx.files.internal(bgAsset);
		if (bgFile.exists()) {
			splashSprite = new Texture(bgFile);
			splashSprite.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			initialized = false;
		} else {
			// With no startup image, the engine starts here, in the same order render uses on its
			// second frame.
			if (viewListener != null) {
				viewListener.onReady();
			}

			gameLoop.start(app.getLanguage());
			loadShaders();
			app.updateOverlayScale(app.getScreenWidth(), app.getScreenHeight(), screenWidth, screenHeight);
			initialized = true;
		}
	}

	@Override
	public final void resize(int screenWidth, int screenHeight) {
		float x = this.screenWidth;
		float y = this.screenHeight;
		camera.position.set(x / 2.0F, y / 2.0F, 0.0F);
		camera.viewportWidth = x;
		camera.viewportHeight = y;
		app.setScreenSize(screenWidth, screenHeight);
		GameEngine.setScreenScale(screenWidth / (double) this.screenWidth, screenHeight / (double) this.screenHeight);
	}

	public final void setFrameListener(FrameListener listener) {
		frameListener = listener;
	}

	public final void setViewListener(ViewListener listener) {
		viewListener = listener;
	}

	@Override
	public final boolean pan(float x, float y, float x1, float y1) {
		if (app != null) {
			app.onGesturePan(x, y, x1, y1);
		}

		return true;
	}

	@Override
	public final boolean pinch(Vector2 p1, Vector2 p2, Vector2 p3, Vector2 p4) {
		if (app != null) {
			app.onMultiTouch();
		}

		return true;
	}

	@Override
	public final void resume() {
		isActive = true;
		if (frameListener != null) {
			frameListener.onResume();
		}

		// The lifecycle resumes here only if the receiver last saw the screen as on; otherwise the
		// USER_PRESENT broadcast resumes it.
		if (eventsReceiver.isScreenOn()) {
			LifecycleManager.resume();
		}

		mainThread = Thread.currentThread();
	}

	@Override
	public final void render() {
		camera.update();
		Matrix4 projectionMatrix = camera.combined;
		spriteBatch.setProjectionMatrix(projectionMatrix);
		shapeRenderer.setProjectionMatrix(projectionMatrix);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (!initialized) {
			// The splash is drawn for one frame before the engine is started on the next one
			spriteBatch.begin();
			spriteBatch.draw(splashSprite, 0.0F, 0.0F, screenWidth, screenHeight);
			if (splashShown) {
				if (viewListener != null) {
					viewListener.onReady();
				}

				gameLoop.start(app.getLanguage());
				loadShaders();
				app.updateOverlayScale(app.getScreenWidth(), app.getScreenHeight(), screenWidth, screenHeight);
				initialized = true;
			} else {
				splashShown = true;
			}

			spriteBatch.end();
			if (initialized) {
				// The splash texture is freed once the engine starts, after the batch has drawn it.
				// initialized keeps this branch from running again with a null sprite.
				splashSprite.dispose();
				splashSprite = null;
			}
		} else {
			// Seconds since create rather than a per-frame delta; for example, 2500 ms after
			// create gives 2.5.
			float elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0F;
			// No null check here, so a frame listener must be set before the first frame after the
			// engine starts.
			frameListener.onFrame(elapsedSeconds);
			// The app draws and the lifecycle updates between beginFrame and endFrame.
			gameLoop.beginFrame();
			app.onRender(gameLoop);
			LifecycleManager.update();
			gameLoop.endFrame();
		}
	}

	@Override
	public final boolean onPauseEvent() {
		if(app != null) {
			app.onPauseEvent();
		}

		return true;
	}

	@Override
	public final boolean onExitEvent() {
		if(app != null) {
			app.onExitEvent();
		}

		return true;
	}

	@Override
	public final boolean onResumeEvent() {
		if(app != null) {
			app.onResumeEvent();
		}

		return true;
	}

	@Override
	public final void dispose() {
		// Tears down in a fixed order: the engine, then the receiver and the app, then the static
		// services and caches.
		viewListener = null;
		gameLoop.dispose();
		gameLoop = null;
		app.unregisterReceiver(eventsReceiver);
		eventsReceiver = null;
		app.dispose();
		LifecycleManager.shutdown();
		Storage.release();
		SystemServices.release();
		ResourceCache.clear();
		GameSession.getInstance().dispose();
		ShaderCache.clear();
	}

	public final boolean isActive() {
		return isActive;
	}

	@Override
	public final void pause() {
		// Cleared before the lifecycle pauses, so a USER_PRESENT that arrives while paused does
		// not resume it.
		isActive = false;
		LifecycleManager.pause();
	}
}
