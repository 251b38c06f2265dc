// The views of layout dialog_recent_call as utils/DialogUi.kt reads them (the retired
// kotlin-android-extensions made these; here they are plain look-ups).
package kotlinx.android.synthetic.main.dialog_recent_call.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrorex.kuaizi.R

val View.rv_call_log: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_call_log)!!
