// The views of layout dialog_choose_platform as utils/DialogUi.kt reads them (the retired
// kotlin-android-extensions made these; here they are plain look-ups).
package kotlinx.android.synthetic.main.dialog_choose_platform.view

import android.view.View
import android.widget.TextView
import com.obrorex.kuaizi.R

val View.platform: TextView get() = findViewById<TextView>(R.id.platform)!!
val View.zongtai: TextView get() = findViewById<TextView>(R.id.zongtai)!!
