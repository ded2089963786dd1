/*
 * Shows a finished recording's size and name, then either deletes the file or renames it, in the
 * same folder, to the typed title plus .mp3. The path comes in as the extra that createIntent
 * sets. Each button finishes the screen once its work succeeds.
 */
package sjw.core.monkeysphone.ui.screen.recorder.save;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;
import app.core.monkeysphone.R;
import common.StringUtil;
import common.ToastUtils;

/**
 * Names a finished recording: saving renames the file in the recordings folder to the entered title,
 * cancelling deletes it.
 */
public class RecorderSaveActivity extends HiltBaseActivity {
    private static final String EXTRA_PATH = "recording_path";

    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }

    /**
     * NEW_TASK lets a service or other non-activity context launch this screen.
     */
    public static Intent createIntent(Context context, String path) {
        return new Intent(context, RecorderSaveActivity.class).putExtra(EXTRA_PATH, path)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_save);
        // The path extra must be present; a null string makes the File constructor throw.
        File file = new File(getIntent().getStringExtra(EXTRA_PATH));
        EditText title = findViewById(R.id.etRecordingTitle);
        ((TextView) findViewById(R.id.tvRecordingSize)).setText(android.text.format.Formatter.formatFileSize(this, file.length()));
        String name = file.getName();
        // A .mp3 suffix is removed for editing, e.g. "call.mp3" shows "call"; any other name shows
        // whole.
        title.setText(name.endsWith(".mp3") ? name.substring(0, name.length() - 4) : name);
        ((Button) findViewById(R.id.btnRecordingCancel)).setOnClickListener(v -> {
            file.delete();
            finish();
        });
        ((Button) findViewById(R.id.btnRecordingSave)).setOnClickListener(v -> {
            String text = title.getText().toString().trim();
            if (StringUtil.isEmpty(text)) {
                ToastUtils.show(this, "파일명을 입력해주세요.");
                return;
            }
            // The target stays in the recording's own folder and always gets the .mp3 suffix back.
            File target = new File(file.getParentFile(), text + ".mp3");
            // An unchanged name skips the rename and just saves. Otherwise, an existing target or
            // a failed rename both show the same-name toast and keep the screen open for another
            // title.
            if (!target.equals(file) && (target.exists() || !file.renameTo(target))) {
                ToastUtils.show(this, "같은 이름의 녹음 파일이 있습니다.");
                return;
            }
            ToastUtils.show(this, "저장되었습니다.");
            finish();
        });
    }
}
