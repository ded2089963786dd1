/*
 * Builds a contact screen in code, without a layout resource: a vertical column with a notice of
 * hours and two buttons, one opening the dialer and one a mail composer. Both buttons launch
 * through open, which shows a toast instead of crashing when the launch fails. Other screens start
 * it through start, which needs only a Context.
 */
package sjw.core.monkeysphone.ui.screen.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.core.monkeysphone.HiltBaseActivity
import app.core.monkeysphone.P_2
import common.ToastUtils

/** Contact the customer centre: by phone or by mail. */
class ContactActivity : HiltBaseActivity() {

    override fun inject(component: P_2) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts 16 dp to pixels: at density 2.0 this is 32 px, and toInt drops any fraction.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(this).apply {
            text = "고객센터\n평일 09:00 ~ 18:00 (주말·공휴일 휴무)"
            textSize = 18f
        })
        root.addView(Button(this).apply {
            text = "전화 문의 $PHONE"
            setOnClickListener { open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$PHONE"))) }
        })
        root.addView(Button(this).apply {
            text = "메일 문의 $MAIL"
            setOnClickListener { open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$MAIL"))) }
        })
        setContentView(root)
    }

    private fun open(intent: Intent) {
        // An exception from startActivity, such as no app on the device handling the dial or mail
        // intent, lands here.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show(this, "해당 단말기로는 연결할 수 없습니다.")
        }
    }

    companion object {
        private const val PHONE = "07012345678"
        private const val MAIL = "help@company.example"

        fun start(context: Context) {
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }
}
