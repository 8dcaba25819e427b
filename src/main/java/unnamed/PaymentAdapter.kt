/*
 * Shows payments in a RecyclerView grouped by ListRecord, with each group as a header row followed
 * by one row per payment. The list items holds the groups. getItemViewType, onBindViewHolder and
 * the payment click handler each walk the groups with the same counter to turn a flat adapter
 * position into a header or a payment index. submitList diffs flattened row lists before it
 * replaces items, then sends the changes to the adapter. Payment rows show name, date, amount and
 * status, colour the status and amount by status name, and report clicks to the
 * OnItemClickListener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.toDkCurrency
import com.ixvelia.mymasjid.revamp.core.utils.DateTimeUtils
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ListRecord
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Payment
import java.text.DateFormatSymbols

class PaymentAdapter(private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes are 0 for headers and 1 for payments. onCreateViewHolder treats every code
     * except the header code as a payment.
     */
    private var viewTypeHeader = 0
    private val viewTypeItem = 1

    /**
     * Groups in display order. Only submitList replaces them.
     */
    private val items = mutableListOf<ListRecord>()

    /**
     * Example: groups with 2 and 1 payments give rows 0 header, 1 to 2 payments, 3 header and 4
     * payment. For position 4, the first group fails both checks and leaves itemCount at 3. The
     * second group is not at 3, so itemCount becomes 4, and 4 < 5 returns the payment type.
     */
    override fun getItemViewType(position: Int): Int {
        var itemCount = 0
        for (group in items) {
            if (position == itemCount) {
                return viewTypeHeader // Header view type
            }
            itemCount++
            if (position < itemCount + group.payments.size) {
                return viewTypeItem // Payment view type
            }
            itemCount += group.payments.size
        }
        // Reached only for a position at or beyond getItemCount().
        throw IllegalArgumentException("Invalid position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeHeader) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_payment_header, parent, false)
            PaymentHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment, parent, false)
            PaymentViewHolder(view)
        }
    }

    /**
     * This uses the same walk as getItemViewType, so the holder type matches the one created for
     * this position. A position past the end binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var itemCount = 0
        for (group in items) {
            if (position == itemCount) {
                (holder as PaymentHeaderViewHolder).bind(group)
                return
            }
            itemCount++
            if (position < itemCount + group.payments.size) {
                // itemCount now points at the group's first payment row. For example, position 2
                // in a group starting at 0 gives index 2 - 1 = 1.
                val payment = group.payments[position - itemCount]
                (holder as PaymentViewHolder).bind(payment)
                return
            }
            itemCount += group.payments.size
        }
    }

    /**
     * Each group adds one header plus its payments, so an empty group still shows a header and an
     * empty list gives 0.
     */
    override fun getItemCount(): Int {
        var itemCount = 0
        for (group in items) {
            itemCount += group.payments.size + 1 // Add 1 for the header
        }
        return itemCount
    }

    /**
     * The diff runs over flattened copies of the rows (headers and payments), taken before items
     * is cleared and refilled, so its positions match the adapter positions.
     */
    fun submitList(newItems: List<ListRecord>) {
        val diffResult = DiffUtil.calculateDiff(PaymentMonthGroupDiffCallback(flattenRows(items), flattenRows(newItems)))
        items.clear()
        items.addAll(newItems)
        // Updates are dispatched after items holds the new groups, so the counts and binds that
        // follow read the new data.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Each header is followed by its payments, so row indices match adapter positions. For
     * example, groups A(a1, a2) and B(b1) become [A, a1, a2, B, b1].
     */
    private fun flattenRows(groups: List<ListRecord>): List<Any> =
        groups.flatMap { group -> listOf<Any>(group) + group.payments }

    /**
     * Called only for payment rows, never for headers.
     */
    interface OnItemClickListener {
        fun onItemClick(payment: Payment)
    }

    inner class PaymentHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtHeader: TextView = itemView.findViewById(R.id.tvHeader)

        /**
         * The header text fills the payment_header string resource with the month name and the
         * year.
         */
        fun bind(group: ListRecord) {
            val context: Context = itemView.context
            txtHeader.text = context.getString(
                R.string.payment_header,
                getMonthName(group.month),
                group.year
            )
        }

        /**
         * month is 1-based, so 1 reads months[0]. Names follow the default locale, and a month
         * below 1 or past the array's end throws.
         */
        private fun getMonthName(month: Int): String {
            return DateFormatSymbols().months[month - 1]
        }
    }

    /**
     * Compares rows. A header is the same item when its year and month match, a payment when it is
     * equal, and a row is unchanged when the two rows are equal.
     */
    class PaymentMonthGroupDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            // A header and a payment are never treated as the same item.
            return if (old is ListRecord && new is ListRecord) {
                old.year == new.year && old.month == new.month
            } else {
                old is Payment && new is Payment && old == new
            }
        }

        /**
         * This relies on the equals of ListRecord and Payment.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvProductName: TextView = itemView.findViewById(R.id.tvProductName)
        private val txtPaymentDate: TextView = itemView.findViewById(R.id.tvDate)
        private val txtPaymentAmount: TextView = itemView.findViewById(R.id.paymentAmount)
        private val txtPaymentStatus: TextView = itemView.findViewById(R.id.paymentStatus)

        /**
         * The listener is set once per holder and reads adapterPosition at click time, because a
         * recycled holder shows different rows. NO_POSITION, for example after a removal that has
         * not yet been laid out, is ignored.
         */
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    var itemCount = 0
                    for (group in items) {
                        if (position == itemCount) {
                            // A header position would end the walk here without a callback.
                            return@setOnClickListener
                        }
                        itemCount++
                        if (position < itemCount + group.payments.size) {
                            // This uses the same index arithmetic as onBindViewHolder, so the
                            // payment reported is the one on screen.
                            val payment = group.payments[position - itemCount]
                            itemClickListener.onItemClick(payment)
                            return@setOnClickListener
                        }
                        itemCount += group.payments.size
                    }
                }
            }
        }

        fun bind(payment: Payment) {
            tvProductName.text = payment.productName
            // Formatting of createdAt is left entirely to DateTimeUtils.
            txtPaymentDate.text = DateTimeUtils.getPaymentDateFormatForPaymentHistory(payment.createdAt)
            // The amount is converted to Long before toDkCurrency formats it.
            txtPaymentAmount.text = payment.totalAmount.toLong().toDkCurrency()
            txtPaymentStatus.text = payment.paymentStatusName
            // Status names must match exactly. Pending and Initiated are yellow, Paid and Approved
            // green, and Rejected, Expired and Failed red, and the amount takes the same colour as
            // the status. Other names set no colour.
            when (payment.paymentStatusName) {
                "Pending" -> {
                    txtPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_yellow
                        )
                    )
                    txtPaymentAmount.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_yellow
                        )
                    )
                }

                "Initiated" -> {
                    txtPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_yellow
                        )
                    )
                    txtPaymentAmount.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_yellow
                        )
                    )
                }

                "Paid" -> {
                    txtPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_green
                        )
                    )
                    txtPaymentAmount.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_green
                        )
                    )
                }

                "Approved" -> {
                    txtPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_green
                        )
                    )
                    txtPaymentAmount.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_green
                        )
                    )
                }

                "Rejected" -> {
                    txtPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_red
                        )
                    )
                    txtPaymentAmount.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_red
                        )
                    )
                }

                "Expired" -> {
                    txtPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_red
                        )
                    )
                    txtPaymentAmount.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_red
                        )
                    )
                }

                "Failed" -> {
                    txtPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_red
                        )
                    )
                    txtPaymentAmount.setTextColor(
                        ContextCompat.getColor(
                            txtPaymentStatus.context,
                            R.color.text_color_red
                        )
                    )
                }
            }
        }
    }
}
