/*
 * A centered DialogFragment that shows a list of labels and reports the tapped index to a
 * callback. onCreateView inflates the binding, and onViewCreated hides the divider line and the
 * confirm button before filling the list. onStart sizes the window only after the dialog exists.
 * The binding is cleared in onDestroyView, so it is valid only between these two calls.
 */
package com.valsalor.live.common.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.valsalor.live.R
import com.valsalor.live.databinding.DialogListBottomBinding

/** The defaults are for the system's restore, which onCreate closes (items and listener are lost). */
class CenterListDialog(private val items:List<CharSequence> = emptyList(),private val listener: (Int) -> Unit = {}): DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

     var binding: DialogListBottomBinding? = null


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)  // 设置居中
            // The width is 70% of the screen width, for example 1080 px gives 756 px, and the
            // height wraps the list.
            setLayout((ScreenUtils.getScreenWidth() * 0.7f).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT) // 设置宽度 70%
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_round)) // 背景圆角
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! holds because binding was assigned on the line above.
        binding = DialogListBottomBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            line.visibility = View.GONE
            confirmButton.visibility = View.GONE
        }
        items.with()
        binding?.confirmButton?.setOnClickListener {
            dismiss()
        }
    }
    // Uses the receiver list as the adapter data, with each label placed in the item layout's text
    // view.
    private fun  List<CharSequence>.with(){
        binding?.dialogList?.adapter = ArrayAdapter(requireContext(), R.layout.item_botttom_menu,R.id.text,this)
        binding?.dialogList?.setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.line))
        // The dialog dismisses first and then passes the position, which indexes into items.
        binding?.dialogList?.setOnItemClickListener { parent, view, position, id ->
            dismiss()
            listener.invoke(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
