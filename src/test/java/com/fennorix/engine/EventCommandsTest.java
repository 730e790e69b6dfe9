/*
 * Robolectric tests of the engine's script actions and helpers, run against a game started the way
 * the app starts it. Each action is built by load, which lets a lambda write a binary record with
 * DataOutputStream and feeds those bytes to the action's own load. A test therefore spells out the
 * record field by field in the order the action reads it, runs the action on the active scene, and
 * checks world, scene, engine or window state. startGame runs before each test and sets engine,
 * world and scene.
 */
package com.fennorix.engine;

import static org.junit.Assert.*;

import com.facebook.appevents.AppEventsLogger;
import com.fennorix.common.util.NumberUtil;
import com.fennorix.common.util.geometry.ObjectPosition;
import com.fennorix.data.io.Loadable;
import com.fennorix.engine.action.*;
import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.game.addin.DialogSlotAddin;
import com.fennorix.engine.logic.world.GameWorld;
import com.fennorix.engine.logic.world.scene.SceneContext;
import com.fennorix.engine.logic.world.scene.SceneObject;
import com.fennorix.engine.util.ArithmeticUtil;
import com.fennorix.engine.window.WindowManager;
import com.fennorix.media.audio.SoundClip;
import com.fennorix.platform.runtime.Storage;
import com.game.GameActivity;

import java.io.*;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class EventCommandsTest {
    private GameEngine engine;
    private GameWorld world;
    private SceneContext scene;

    /**
     * Lambda target for writing one record; unlike Runnable it may throw IOException, which the
     * DataOutputStream methods declare.
     */
    interface Rec {
        void write(DataOutputStream out) throws IOException;
    }

    // The command loaded from the record rec writes.
    static <T extends Loadable> T load(T command, Rec rec) throws IOException {
        // The whole record is written before reading starts. The same command may be loaded again
        // with a new record, as lightAndCamera and dialogs do, and it is returned so it can go
        // straight into scene.run.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        rec.write(new DataOutputStream(bytes));
        command.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return command;
    }

    /**
     * Advances the Robolectric main looper by millis of fake time and runs posted and delayed work
     * that falls due; the sound test uses this as its clock.
     */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Before
    public void startGame() {
        // The game as the program starts it: data.zip unpacked, the splash frame, then start.
        Robolectric.buildActivity(GameActivity.class).setup();
        // Idling 100 ms runs the start-up steps posted to the main looper, so the singletons and
        // the active scene read below belong to the started game.
        idle(100);
        engine = GameEngine.getInstance();
        world = GameWorld.getInstance();
        scene = world.getActiveScene();
    }

    /**
     * ArithmeticUtil.calculate takes the op code as a byte; this wrapper casts it so tests can
     * pass small int literals.
     */
    static int calc(int op, int old, int a, int b) {
        return ArithmeticUtil.calculate((byte) op, old, a, b);
    }

    @Test
    public void rules() {
        // With old 9 and a 5, the expected values match set, add, subtract, multiply, divide and
        // remainder (9/5 = 1, 9%5 = 4). With a 0, ops 4 and 5 keep the old 9, and op 7 also
        // returns 9.
        assertArrayEquals(new int[]{5, 14, 4, 45, 1, 9, 4, 9, 9}, new int[]{calc(0, 9, 5, 0), calc(1, 9, 5, 0),
                calc(2, 9, 5, 0), calc(3, 9, 5, 0), calc(4, 9, 5, 0), calc(4, 9, 0, 0), calc(5, 9, 5, 0), calc(5, 9, 0, 0),
                calc(7, 9, 5, 0)});
        // Op 6 must return a value between b 3 and a 5 inclusive; the 30 draws check the range,
        // not the distribution.
        for (int i = 0; i < 30; i++) {
            int r = calc(6, 0, 5, 3);
            assertTrue(r >= 3 && r <= 5);
        }
        // mix weights by a percent byte: 0 gives the first value, 100 the second, and 50 gives 10
        // + (20 - 10) * 50 / 100 = 15.
        assertEquals(10, NumberUtil.mix(10, (byte) 0, 20));
        assertEquals(15, NumberUtil.mix(10, (byte) 50, 20));
        assertEquals(20, NumberUtil.mix(10, (byte) 100, 20));
        assertTrue(NumberUtil.isNumber("3") && NumberUtil.isNumber("-12"));
        // "99999999999" is past the int maximum of 2147483647 and is refused, as are the empty
        // string and letters.
        assertFalse(NumberUtil.isNumber("door") || NumberUtil.isNumber("") || NumberUtil.isNumber("99999999999"));
    }

    @Test
    public void actorMovesResolveAndMix() throws IOException {
        // resolveValue: scale 2 gives base 100 + offset 5 * 2; mix 0 keeps it.
        scene.run(load(new ActorMoveToAction(), o -> {
            o.writeShort(7); o.writeByte(0); o.writeShort(0); o.writeByte(0);
            o.writeShort(5); o.writeByte(2); o.writeShort(100); o.writeByte(0); o.writeInt(999);
        }));
        // The position object is read once and reused; later asserts see it change in place, so
        // the actions mutate this instance.
        ObjectPosition actor = world.getSceneContext((short) 7).getPosition();
        // Left and right both take 110, so this mode sets the box to one x value.
        assertEquals(110, actor.left);
        assertEquals(110, actor.right);
        // Mode 2: x is mix(110, 50, 310) = 210, y the value 33.
        scene.run(load(new ActorMoveToAction(), o -> {
            o.writeShort(7); o.writeByte(2); o.writeShort(33); o.writeByte(0);
            o.writeShort(5); o.writeByte(2); o.writeShort(100); o.writeByte(50); o.writeInt(310);
        }));
        assertEquals(210, actor.left);
        assertEquals(33, actor.top);
        // Scale 0 reads variable 3 (40) + base 10 = 50; Y = 2 * 3 = 6; mix 100 gives Y.
        world.getVariables()[3].setValue(40);
        scene.run(load(new ActorBlendMoveAction(), o -> {
            o.writeShort(7); o.writeByte(1); o.writeShort(0); o.writeByte(0);
            o.writeShort(3); o.writeByte(0); o.writeShort(10); o.writeByte(100); o.writeShort(2); o.writeByte(3); o.writeShort(0);
        }));
        assertEquals(6, actor.top);
        // Mode 3 moves the camera's x to 50 over 2 ticks, mode 4 its y at once; no actor.
        scene.run(load(new ActorBlendMoveAction(), o -> {
            o.writeShort(-1); o.writeByte(3); o.writeShort(0); o.writeByte(2);
            o.writeShort(3); o.writeByte(0); o.writeShort(10); o.writeByte(0); o.writeShort(2); o.writeByte(3); o.writeShort(0);
        }));
        scene.run(load(new ActorMoveToAction(), o -> {
            o.writeShort(-1); o.writeByte(4); o.writeShort(0); o.writeByte(0);
            o.writeShort(1); o.writeByte(1); o.writeShort(0); o.writeByte(0); o.writeInt(0);
        }));
        // Both camera runs are done before checking. Mode 4 has already set y to 1, while x waits
        // for world.tick to advance the 2-tick move.
        SceneObject.Camera camera = scene.sceneObject.camera;
        assertEquals(1, camera.y);
        world.tick();
        // x moves halfway from its start of 0 toward 50 on each tick: 25 after one, 50 after two.
        assertEquals(25, camera.x);
        world.tick();
        assertEquals(50, camera.x);
    }

    @Test
    public void lightAndCamera() throws IOException {
        // The byte -1 reads back as red 255, so colour bytes are taken as unsigned.
        AmbientLightAction light = load(new AmbientLightAction(), o -> {
            o.writeBoolean(true); o.writeFloat(1); o.writeByte(-1); o.writeByte(2); o.writeByte(3);
            o.writeFloat(4); o.writeFloat(5); o.writeFloat(6); o.writeFloat(7); o.writeFloat(8);
        });
        scene.run(light);
        SceneObject.Light l = scene.sceneObject.light;
        assertTrue(l.enabled);
        assertEquals(255, l.red);
        assertEquals(3, l.blue);
        assertEquals(8f, l.falloff, 0);
        // Reloading with only false turns the light off and keeps the other fields from the first
        // record, e.g. x is still 1.
        scene.run(load(light, o -> o.writeBoolean(false)));
        assertFalse(l.enabled);
        assertEquals(1f, l.x, 0);
        CameraZoomAction zoom = load(new CameraZoomAction(), o -> {
            o.writeBoolean(true); o.writeFloat(2); o.writeFloat(3);
        });
        scene.run(zoom);
        // Same pattern for zoom: the false record disables the camera, and zoomY keeps the 3 from
        // the first load.
        scene.run(load(zoom, o -> o.writeBoolean(false)));
        assertFalse(scene.sceneObject.camera.enabled);
        assertEquals(3f, scene.sceneObject.camera.zoomY, 0);
    }

    @Test
    public void dialogs() throws IOException {
        int[] results = new int[4];
        // Runs actions 0, 1, 2 and then 9 on text id 12. The byte 9 on the last pass returns 0,
        // while the first three return 1, 2 and 2.
        for (int action = 0; action < 4; action++) {
            final int a = action;
            results[a] = scene.run(load(new DialogAction(), o -> { o.writeByte(a == 3 ? 9 : a); o.writeShort(12); }));
            if (a == 0) {
                // Action 0 puts text 12 in add-in 8's dialog slot, sets engine state 10, and makes
                // the dialog window the active, visible window.
                assertEquals("The door is locked.", ((DialogSlotAddin) engine.getAddin(8)).getDialog().text);
                assertEquals(10, engine.getState());
                assertSame(engine.getDialogWindow(), WindowManager.getInstance().getActiveWindow());
                assertTrue(engine.getDialogWindow().visible);
            } else if (a == 1) {
                assertFalse(engine.getDialogWindow().visible);
            } else if (a == 2) {
                assertNull(WindowManager.getInstance().getActiveWindow());
            }
        }
        assertArrayEquals(new int[]{1, 2, 2, 0}, results);
        // A second DialogAction class, attached to the scene before load, answers handle with 0
        // for action 1, leaving the text set but hidden, and with 1 for action 2, which clears the
        // active window.
        com.fennorix.engine.dialog.DialogAction script = new com.fennorix.engine.dialog.DialogAction();
        script.attach(scene);
        assertEquals(0, load(script, o -> { o.writeByte(1); o.writeShort(12); }).handle(scene));
        assertEquals("The door is locked.", engine.getDialogWindow().text);
        assertFalse(engine.getDialogWindow().visible);
        assertEquals(1, load(script, o -> { o.writeByte(2); o.writeShort(12); }).handle(scene));
        assertNull(WindowManager.getInstance().getActiveWindow());
    }

    @Test
    public void goodsFramesGuideAndTimers() throws IOException {
        // The action is loaded once and run twice, so goods 4 grows by 3 on each run: 6.
        AddGoodsAction goods = load(new AddGoodsAction(), o -> { o.writeShort(9); o.writeShort(4); o.writeShort(3); });
        scene.run(goods);
        scene.run(goods);
        assertEquals(6, world.getGoods((short) 4));
        scene.run(load(new FrameRateAction(), o -> o.writeByte(20)));
        // The negative rate is ignored, and fps stays at the 20 from the previous run.
        scene.run(load(new FrameRateAction(), o -> o.writeByte(-5)));
        assertEquals(20, engine.getFps());
        scene.run(load(new GuideStartAction(), o -> { }));
        assertEquals(1, engine.getGuideAddin().runs);
        // Once started, timer 5 counts ticks, so one tick gives 1; running ObjectRemoveAction on
        // id 5 afterwards leaves getTimer(5) at -1.
        world.startTimer((short) 5);
        world.tick();
        assertEquals(1, world.getTimer((short) 5));
        scene.run(load(new ObjectRemoveAction(), o -> o.writeShort(5)));
        assertEquals(-1, world.getTimer((short) 5));
    }

    @Test
    public void objectInfoAndRect() throws IOException {
        // 70000 is written but 4464 is read back: 70000 - 65536 = 4464, the value kept in 16 bits.
        // The second record, with byte 1, adds 6 to give 4470.
        scene.run(load(new ObjectInfoAction(), o -> { o.writeShort(7); o.writeByte(2); o.writeByte(0); o.writeInt(70000); o.writeInt(0); }));
        assertEquals(4464, world.getSceneContext((short) 7).getInfo(0, (byte) 2));
        scene.run(load(new ObjectInfoAction(), o -> { o.writeShort(7); o.writeByte(2); o.writeByte(1); o.writeInt(6); o.writeInt(0); }));
        assertEquals(4470, world.getSceneContext((short) 7).getInfo(0, (byte) 2));
        // Right and bottom are set so the shift shows: expected left -4, top -1, right 100 + 14
        // and bottom 50 + 3.
        ObjectPosition p = scene.getPosition();
        p.right = 100;
        p.bottom = 50;
        scene.run(load(new ObjectRectShiftAction(), o -> { o.writeShort(4); o.writeShort(1); o.writeShort(10); o.writeShort(2); }));
        assertArrayEquals(new int[]{-4, -1, 114, 53}, new int[]{p.left, p.top, p.right, p.bottom});
    }

    @Test
    public void saveData() throws IOException {
        world.addGoods((short) 4, (short) 3);
        // Mode 1 returns 1 and writes neither file; modes 0 and 2 return 0, and both files exist
        // afterwards.
        File rec = new File(Storage.getStorageRoot() + "1.v0002.rec");
        File ssv = new File(Storage.getStorageRoot() + "0.v0002.ssv");
        assertEquals(1, scene.run(load(new SaveDataAction(), o -> o.writeByte(1))));
        assertFalse(rec.exists() || ssv.exists());
        assertEquals(0, scene.run(load(new SaveDataAction(), o -> o.writeByte(0))));
        assertEquals(0, scene.run(load(new SaveDataAction(), o -> o.writeByte(2))));
        DataInputStream in = new DataInputStream(new FileInputStream(rec));
        // After 2 bytes and 256 ints comes one goods entry: count 1, goods 4, amount 3, from the
        // addGoods at the start of the test.
        in.skipBytes(2 + 256 * 4);
        assertArrayEquals(new int[]{1, 4, 3}, new int[]{in.readShort(), in.readShort(), in.readInt()});
        assertTrue(ssv.length() > 0);
    }

    @Test
    public void sceneSwitchAndSpriteEffects() throws IOException {
        // SceneSwitchAction returns 2 and makes scene 3 active with the record's spawn x, y,
        // direction and transition.
        assertEquals(2, scene.run(load(new SceneSwitchAction(), o -> {
            o.writeShort(3); o.writeShort(40); o.writeShort(60); o.writeByte(1); o.writeShort(2);
        })));
        SceneContext next = world.getActiveScene();
        assertArrayEquals(new int[]{3, 40, 60, 1, 2}, new int[]{next.id, next.spawnX, next.spawnY, next.direction, next.transition});
        // Run through the new scene, effect index 1 lands on object 7, while index 4 goes to the
        // scene itself and leaves object 7's slot at 0.
        next.run(load(new SpriteEffectAction(), o -> { o.writeShort(7); o.writeByte(1); o.writeShort(9); }));
        next.run(load(new SpriteEffectAction(), o -> { o.writeShort(7); o.writeByte(4); o.writeShort(5); }));
        assertEquals(9, world.getSceneContext((short) 7).effects[1]);
        assertEquals(0, world.getSceneContext((short) 7).effects[4]);
        assertEquals(5, next.effects[4]);
    }

    @Test
    public void scriptCallsFromTheTextTable() throws IOException {
        // A positive frame count shows the engine ticked during startGame's idle.
        assertTrue(engine.getFrameCount() > 0);
        Object[][] got = new Object[2][];
        engine.getScriptRunner().register("open", args -> got[0] = args.clone());
        engine.getScriptRunner().register("check", args -> got[1] = args.clone());
        // Text 0 is "open, 3, door", so it calls open with 3 as an Integer and "door"; text 1
        // calls check with the scene, true, false and 7.
        scene.run(load(new ScriptCallAction(), o -> o.writeInt(0)));
        scene.run(load(new ScriptCallAction(), o -> o.writeInt(1)));
        assertArrayEquals(new Object[]{3, "door"}, got[0]);
        assertArrayEquals(new Object[]{scene, true, false, 7}, got[1]);
        // An unregistered name returns null rather than throwing.
        assertNull(engine.getScriptRunner().callFunction("nothing", new Object[0]));
        // After start with "xx", text 0 still reads "open, 3, door".
        engine.start("xx");
        assertEquals("open, 3, door", engine.getText(0));
    }

    @Test
    public void soundPlays() throws IOException {
        // Every media source reports a 1000 ms duration, so playback ends once that much looper
        // time passes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Mode 0 fetches sound/3.wav at load; -5 loops become -1.
        SoundPlayAction once = load(new SoundPlayAction(), o -> { o.writeShort(3); o.writeByte(-5); o.writeByte(0); });
        SoundClip clip = GameState.getSound((short) 3, 1);
        assertEquals(-1, clip.getLoopCount());
        // Mode 1 fetches it on each run with loop count 0: played once, restarted when run again.
        SoundPlayAction each = load(new SoundPlayAction(), o -> { o.writeShort(3); o.writeByte(0); o.writeByte(1); });
        scene.run(each);
        assertEquals(0, clip.getLoopCount());
        idle(600);
        scene.run(each);
        idle(600);
        assertTrue(clip.isPlaying());
        idle(600);
        assertFalse(clip.isPlaying());
        // Loop count 1 plays it twice.
        scene.run(load(new SoundPlayAction(), o -> { o.writeShort(3); o.writeByte(1); o.writeByte(1); }));
        idle(1500);
        assertTrue(clip.isPlaying());
        idle(600);
        assertFalse(clip.isPlaying());
        // The mode-0 action reuses the clip fetched at its load and starts it again.
        scene.run(once);
        assertTrue(clip.isPlaying());
    }

    @Test
    public void statisticsAndVariables() throws IOException {
        // StatisticsAction logs name:value to the analytics logger, so only the newest entry is
        // read.
        scene.run(load(new StatisticsAction(), o -> { o.writeUTF("level"); o.writeInt(42); }));
        assertEquals("level:42", AppEventsLogger.logged.get(AppEventsLogger.logged.size() - 1));
        // Two runs of op 1 with 5 on variable 3 give 5 + 5 = 10.
        VarArithmeticAction add = load(new VarArithmeticAction(), o -> { o.writeShort(3); o.writeByte(1); o.writeInt(5); o.writeInt(0); });
        scene.run(add);
        scene.run(add);
        assertEquals(10, GameState.getVariables()[3].getValue());
        // An action on variable 999 still runs and returns 0.
        assertEquals(0, scene.run(load(new VarArithmeticAction(), o -> { o.writeShort(999); o.writeByte(0); o.writeInt(1); o.writeInt(0); })));
    }
}
