/*
 * Drives a microphone recording through three states (before, recording, paused) with one
 * record/pause button and one stop button. Beginning creates the recording folder and a temp file,
 * then prepares and starts a MediaRecorder on an IO coroutine before switching to the main thread
 * for the timer, pulse animation and icon change. While recording, a handler-posted runnable
 * refreshes the elapsed time and file size once a second. Stopping finalizes the file and opens
 * the save screen; both the stop path and a failed start run the stop callback, release the
 * recorder and cancel the shared job.
 */
package sjw.core.monkeysphone.ui.screen.recorder

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.core.monkeysphone.R
import sjw.core.monkeysphone.ui.screen.recorder.save.RecorderSaveActivity
import app.ui.RecorderViewBinding
import common.ClickHandler
import common.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import animation.startPulse
import animation.stopPulse
import recording.RecordingState.BEFORE_RECORDING
import recording.RecordingState.ON_RECORDING
import recording.RecordingState.PAUSE_RECORDING
import storage.FolderPaths
import java.io.File
import java.io.IOException

class RecorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope {

    private lateinit var binding: RecorderViewBinding
    private lateinit var folder: File
    private lateinit var audioFile: File

    private var recorder: MediaRecorder? = null
    /**
     * Holds a base timestamp while the timer runs and the accumulated duration while it is paused;
     * startTimer and pauseTimer flip it between the two.
     */
    private var elapsedTime = 0L

    /**
     * Parent of every coroutine launched from this view; it is cancelled when recording stops or
     * fails to start.
     */
    private val job = Job()

    /**
     * Launched blocks run on the IO dispatcher, so view updates inside them must switch to Main,
     * as beginRecording does.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private var state = BEFORE_RECORDING

    private val recordDrawable by lazy {
        VectorDrawableCompat.create(context.resources, R.drawable.ic_record, null)
    }
    private val pauseDrawable by lazy {
        VectorDrawableCompat.create(context.resources, R.drawable.ic_stop, null)
    }

    /**
     * Inflation must come first because the click listeners read views from binding.
     */
    init {
        inflateBinding()
        setupClickListeners()
    }

    /**
     * Run when a recording stops, when starting fails, or when the discard dialog is confirmed.
     */
    private var stopCallback: Runnable? = null

    fun setStopRunnable(r: Runnable?) {
        stopCallback = r
    }

    private fun createFolder() {
        folder = File(FolderPaths.recordingFolder(context)).apply { mkdirs() }
    }

    private fun createTempAudioFile() {
        try {
            // The temp name puts a generated middle part between the prefix and the suffix, so
            // repeated recordings in the same folder do not collide.
            audioFile = File.createTempFile("monkey_", ".mp3", folder)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun inflateBinding() {
        // Inflated without attaching, then added explicitly as the only child of this layout.
        binding = RecorderViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    private fun setupClickListeners() {
        binding.recordButton.setOnClickListener(object : ClickHandler() {
            override fun onViewClick(view: View) {
                // The same button begins, pauses or resumes depending on the current state.
                when (state) {
                    BEFORE_RECORDING -> beginRecording(view)
                    ON_RECORDING -> pauseRecording(view)
                    PAUSE_RECORDING -> resumeRecording(view)
                }
            }
        })

        binding.stopButton.setOnClickListener {
            when (state) {
                BEFORE_RECORDING -> showDiscardDialog()
                ON_RECORDING, PAUSE_RECORDING -> stopRecording()
            }
        }
    }

    /**
     * The setters follow the order MediaRecorder requires: source, output format, output file,
     * then encoder, all before prepare.
     */
    private fun startRecording() {

        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }


        recorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(audioFile.absolutePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

            try {
                prepare()
                start()
            } catch (e: Exception) {
                // On failure the recorder is freed and nulled, so later pause, resume and stop
                // calls become no-ops, and the partial file is deleted.
                reset()
                release()
                pauseTimer()
                stopCallback?.run()
                state = BEFORE_RECORDING
                audioFile.delete()
                recorder = null
                job.cancel()
                e.printStackTrace()
            }
        }


    }

    private fun beginRecording(view: View) {
        createFolder()
        createTempAudioFile()
        launch {
            startRecording()
            withContext(Dispatchers.Main) {
                startTimer()
                startCircleAnimation()
                (view as AppCompatImageView).setImageDrawable(pauseDrawable)
                state = ON_RECORDING
            }
        }
    }

    private fun pauseRecording(view: View) {
        // Pausing needs API 24; on older devices a toast is shown and the state stays
        // ON_RECORDING.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            recorder?.pause()
            pauseTimer()
            stopCircleAnimation()
            (view as AppCompatImageView).setImageDrawable(recordDrawable)
            state = PAUSE_RECORDING
        } else {
            ToastUtils.show(context, "현재 단말기에서는 일시정지할 수 없습니다.")
        }
    }

    private fun resumeRecording(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            recorder?.resume()
            startTimer()
            startCircleAnimation()
            (view as AppCompatImageView).setImageDrawable(pauseDrawable)
            state = ON_RECORDING
        }
    }

    private fun openSaveScreen() {
        context.startActivity(RecorderSaveActivity.createIntent(context, audioFile.absoluteFile.toString()))
    }

    private fun showDiscardDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_simple, null)
        // Focusable so it takes touches; with clipping disabled it may extend past the screen
        // edges.
        val popupWindow = PopupWindow(dialogView, WRAP_CONTENT, WRAP_CONTENT, true)

        popupWindow.isClippingEnabled = false
        popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)

        val title = dialogView.findViewById<TextView>(R.id.titleView)!!
        title.text = "녹음하지 않고 닫으시겠습니까?"

        val cancelTextView = dialogView.findViewById<TextView>(R.id.btn_left)!!
        cancelTextView.text = "취소"
        cancelTextView.setOnClickListener {
            popupWindow.dismiss()
        }

        val okTextView = dialogView.findViewById<TextView>(R.id.btn_right)!!
        okTextView.text = "확인"
        // Confirming the discard runs the stop callback and opens the recorder menu screen.
        okTextView.setOnClickListener {
            stopCallback?.run()
            val context = okTextView.context
            context.startActivity(RecorderMenuContainerActivity.createIntent(context))
        }
    }

    /**
     * Reposts itself every 1000 ms; handler is null while the view is detached, so in that case
     * nothing is scheduled.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (audioFile != null) {
                updateTimerText()
                updateFileSize()
                handler?.postDelayed(this, 1000)
            }
        }
    }

    private fun startCircleAnimation() {
        startPulse(binding.ivRecorderLeftCircle)
        startPulse(binding.ivRecorderRightCircle)
    }

    private fun stopCircleAnimation() {
        stopPulse(binding.ivRecorderLeftCircle)
        stopPulse(binding.ivRecorderRightCircle)
    }

    private fun startTimer() {
        // Example: starting at clock 10000 with 0 gives a base of 10000; pausing at 15000 leaves
        // 5000; resuming at 20000 gives a base of 15000, so the display continues from 5 s.
        elapsedTime = SystemClock.elapsedRealtime() - elapsedTime
        handler?.post(timerRunnable)
    }

    private fun pauseTimer() {
        elapsedTime = SystemClock.elapsedRealtime() - elapsedTime
        // Pausing stops the once-a-second refresh of the time and size text.
        handler?.removeCallbacks(timerRunnable)
    }

    private fun stopRecording() {
        recorder?.apply {
            try {
                // stop() throws a RuntimeException when no valid data was captured, for example
                // right after start; the file is then deleted instead of saved.
                stop()
                openSaveScreen()
            } catch (e: RuntimeException) {
                ToastUtils.show(context,"녹음종료 시 오류가 발생했습니다.")
                audioFile.delete()
            } finally {
                // The pulse is stopped only when both circles have an animation attached.
                if (binding.ivRecorderLeftCircle.animation != null && binding.ivRecorderRightCircle.animation != null) {
                    stopCircleAnimation()
                }
                // The finally block runs the cleanup whether stop succeeded or threw.
                pauseTimer()
                stopCallback?.run()
                release()
                recorder = null
                job.cancel()
            }
        }
    }

    private fun updateFileSize() {
        // formatFileSize renders the byte count in locale-aware units, for example "1.2 MB".
        binding.fileSizeText.text = Formatter.formatFileSize(context, audioFile.length())
    }

    private fun updateTimerText() {
        // Example: with base 15000 and clock 140000, time is 125 s, giving mins 2 and secs 5,
        // shown as "02:05".
        val time = ((SystemClock.elapsedRealtime() - elapsedTime) / 1000).toInt()
        val mins = time / 60
        val secs = time % 60

        binding.timerText.text = String.format("%02d:%02d", mins, secs)
    }

    companion object

}
