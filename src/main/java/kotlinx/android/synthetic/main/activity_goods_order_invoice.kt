// The view properties the shoplibrary files take from layout activity_goods_order_invoice (stands in for the
// kotlin-android-extensions synthetic import, which no longer exists).
package kotlinx.android.synthetic.main.activity_goods_order_invoice

import com.jallerex.shoplibrary.R

/**
 * Each read does a fresh findViewById on the activity's current content. It is valid only once the
 * invoice layout is set, and it throws if the id is missing.
 */
val android.app.Activity.ivPersonage: android.widget.ImageView get() = findViewById(R.id.ivPersonage)
val android.app.Activity.ivCompany: android.widget.ImageView get() = findViewById(R.id.ivCompany)
val android.app.Activity.tvInvoiceType: android.widget.TextView get() = findViewById(R.id.tvInvoiceType)
val android.app.Activity.llPersonage: android.widget.LinearLayout get() = findViewById(R.id.llPersonage)
val android.app.Activity.llCompany: android.widget.LinearLayout get() = findViewById(R.id.llCompany)
/**
 * The property returns the live view. Text typed into it stays in the EditText and is read from
 * there each time.
 */
val android.app.Activity.etName: android.widget.EditText get() = findViewById(R.id.etName)
/**
 * Typed as ConstraintLayout while the two rows above are LinearLayout. A class that does not match
 * the layout throws ClassCastException on access.
 */
val android.app.Activity.clCompany: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clCompany)
val android.app.Activity.tvSure: android.widget.TextView get() = findViewById(R.id.tvSure)
val android.app.Activity.etCode: android.widget.EditText get() = findViewById(R.id.etCode)
val android.app.Activity.etBank: android.widget.EditText get() = findViewById(R.id.etBank)
val android.app.Activity.etCardNum: android.widget.EditText get() = findViewById(R.id.etCardNum)
val android.app.Activity.etRegistAddr: android.widget.EditText get() = findViewById(R.id.etRegistAddr)
val android.app.Activity.etRegistMobile: android.widget.EditText get() = findViewById(R.id.etRegistMobile)
val android.app.Activity.etEmail: android.widget.EditText get() = findViewById(R.id.etEmail)
