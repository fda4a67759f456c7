/*
 * Drives MainActivity end to end. It reads sensor frames from a file and feeds each one through
 * SensorRig. It then prints every reading's label beside its value, plus the raw tvShow text, and
 * saves a picture of the screen with any open dialog drawn over it.
 */
package com.dorrivik.trjc;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start: does the host's part (Android is played by Robolectric) and nothing of the app's own
 * work. Run by the README's start command, which names the frames file; the sensor answers each
 * request with the next line, one second apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SensorRig.RecordingUsbManager.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        List<String> frames = Files.readAllLines(Paths.get(System.getProperty("frames", "stubs/frames.txt")), StandardCharsets.UTF_8);
        SensorRig rig = new SensorRig().attach(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String frame : frames) {
            // Blank lines are skipped and the rest are trimmed, so a trailing newline or a padded
            // line never becomes a frame.
            if (!frame.trim().isEmpty()) {
                rig.tick(activity, frame.trim());
            }
        }
        // Each pair holds a reading's label view and its value view, printed as label: value.
        TextView[][] rows = {{activity.wendu, activity.tvTem}, {activity.shidu, activity.tvHum}, {activity.ddl, activity.tvEc},
                {activity.sjd, activity.tvPh}, {activity.dan, activity.tvN}, {activity.lin, activity.tvP},
                {activity.jia, activity.tvK}, {activity.feili, activity.tvFl}};
        for (TextView[] row : rows) {
            System.out.println(row[0].getText() + ": " + row[1].getText());
        }
        System.out.println("tvShow: " + activity.tvShow.getText());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // A dialog lives in its own window, so it is not part of the decor view drawn above and
        // has to be painted separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // A half-transparent black wash dims the screen, then the dialog is centred. For a
            // 1080-wide screen and an 800-wide dialog, the x offset is 140.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The folder is created first so the stream can open the PNG path.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
