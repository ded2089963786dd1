/*
 * Shows an alert dialog and, if the device offers speech recognition, starts one free-form
 * recognition as the dialog is built. The first result, or an error notice, replaces the dialog's
 * message. The recognizer is created in onCreateDialog and released in onDestroy. A device without
 * recognition gets only a notice, and no recognizer is made.
 */
package voice

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Listens once and shows what was said (needs the record permission). */
class VoiceDialogFragment : DialogFragment() {

    /**
     * Stays null when recognition is unavailable, so the safe call in onDestroy has nothing to
     * release.
     */
    private var recognizer: SpeechRecognizer? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("음성 인식")
            .setMessage("말씀해 주세요.")
            .setPositiveButton("닫기", null)
            .create()
        if (SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            // apply sets the listener on the new recognizer before startListening, so no callback
            // can arrive without a listener.
            recognizer = SpeechRecognizer.createSpeechRecognizer(requireContext()).apply {
                setRecognitionListener(object : RecognitionListener {
                    override fun onResults(results: Bundle) {
                        // RESULTS_RECOGNITION holds candidate texts; only the first is shown. A
                        // missing or empty list falls back to the no-content message through
                        // firstOrNull and the elvis operator.
                        val texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                        dialog.setMessage(texts?.firstOrNull() ?: "인식된 내용이 없습니다.")
                    }

                    // Every error code gets the same message; the code itself is not shown.
                    override fun onError(error: Int) = dialog.setMessage("음성을 인식하지 못했습니다.")
                    // The remaining callbacks are required by RecognitionListener and left empty.
                    override fun onReadyForSpeech(params: Bundle?) {}
                    override fun onBeginningOfSpeech() {}
                    override fun onRmsChanged(rmsdB: Float) {}
                    override fun onBufferReceived(buffer: ByteArray?) {}
                    override fun onEndOfSpeech() {}
                    override fun onPartialResults(partialResults: Bundle?) {}
                    override fun onEvent(eventType: Int, params: Bundle?) {}
                })
                // Listening starts while the dialog is still being created, before it appears,
                // with the free-form language model.
                startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
            }
        } else {
            dialog.setMessage("음성 인식을 사용할 수 없는 기기입니다.")
        }
        return dialog
    }

    override fun onDestroy() {
        // Releases the recognizer before the fragment's own teardown.
        recognizer?.destroy()
        super.onDestroy()
    }

    companion object {
        fun newInstance() = VoiceDialogFragment()
    }
}
