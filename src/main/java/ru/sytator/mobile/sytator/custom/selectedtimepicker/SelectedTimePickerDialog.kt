/*
 * Shows the picker in a dialog for one camera and reports the chosen time to the parent fragment
 * manager. newInstance stores the camera info and start time as arguments. onCreate reads them and
 * looks up the camera's time zone. onCreateView builds the picker with that zone and keeps the
 * latest WheelsData it reports. The OK button posts that timestamp under RESULT_KEY, while a touch
 * down outside the window's decor view posts RESULT_KEY_OUTSIDE instead.
 */
package ru.sytator.mobile.sytator.custom.selectedtimepicker

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import ru.sytator.mobile.sytator.R
import ru.sytator.mobile.sytator.api.pojo.CameraInfo
import ru.sytator.mobile.sytator.custom.selectedtimepicker.utils.DateUtils
import ru.sytator.mobile.sytator.utils.Utils

class SelectedTimePickerDialog : DialogFragment() {

    private lateinit var selectedTimePicker: SelectedTimePicker
    /**
     * Only the picker's listener assigns this, so the OK button expects the picker to have
     * reported at least one change.
     */
    private lateinit var startData: WheelsData
    /**
     * onCreate replaces this with the argument; Bundle.getLong returns 0 when the key is absent.
     */
    private var startTime: Long = DateUtils.getCurrentTime()

    private lateinit var cameraInfo: CameraInfo
    private lateinit var tZ: TimeZone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            // The non-null assertion throws if the camera info argument is missing, so the dialog
            // must be created through newInstance.
            cameraInfo = it.getParcelable<CameraInfo>(ARG_CAMERA_INFO)!!
            startTime = it.getLong(ARG_START_TIME)
        }
        tZ = Utils.getCameraTimeZone(cameraInfo.devcode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        selectedTimePicker = SelectedTimePicker(requireActivity(), startTime, tZ)
        // DateUtils receives the same zone that the picker was built with.
        DateUtils.setTimeZone(tZ)
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.selected_time_picker_layout,
            container
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val selectedTimeContainer = rootView.findViewById<LinearLayout>(R.id.selected_time_container)
        selectedTimeContainer.removeAllViews()
        selectedTimeContainer.addView(selectedTimePicker)

        val okBtn = rootView.findViewById<TextView>(R.id.ok_btn)
        okBtn.setOnClickListener {
            onDateSelected(startData.timestamp)
            dismiss()
        }

        selectedTimePicker.setTimeChangeListener(object : SelectedTimePicker.TimeChangeListener {
            override fun onTimeChanged(startData: WheelsData) {
                this@SelectedTimePickerDialog.startData = startData
            }
        })
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Only ACTION_DOWN is checked. The listener always returns false, so the touch is never
        // consumed here.
        dialog?.window?.decorView?.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_DOWN) {
                return@setOnTouchListener false
            }
            // A down point outside the decor view's hit rectangle counts as an outside click.
            val outOfBounds = Rect().apply {
                dialog?.window?.decorView?.getHitRect(this)
            }.contains(event.x.toInt(), event.y.toInt()).not()

            if (outOfBounds) {
                onOutsideClick()
                dismiss()
            }
            return@setOnTouchListener false
        }
    }

    private fun onDateSelected(timestamp: Long) {
        parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            bundleOf(
                KEY_TIMESTAMP to timestamp,
            )
        )
        dismiss()
    }

    private fun onOutsideClick() {
        // Posts an empty bundle, so a listener on RESULT_KEY_OUTSIDE learns only that the dialog
        // was closed from outside.
        parentFragmentManager.setFragmentResult(
            RESULT_KEY_OUTSIDE,
            Bundle.EMPTY
        )
        dismiss()
    }

    companion object {

        private const val ARG_CAMERA_INFO = "arg_camera_info"
        private const val ARG_START_TIME = "arg_start_time"

        const val RESULT_KEY = "selected_time_result"

        const val KEY_TIMESTAMP = "timestamp"

        const val RESULT_KEY_OUTSIDE = "selected_time_outside"

        @JvmStatic
        fun newInstance(
            cameraInfo: CameraInfo,
            startTime: Long
        ): SelectedTimePickerDialog {
            // Values go into arguments because the fragment manager keeps them when it recreates
            // the fragment.
            return SelectedTimePickerDialog().apply {
                val args = Bundle()
                args.putParcelable(ARG_CAMERA_INFO, cameraInfo)
                args.putLong(ARG_START_TIME, startTime)
                arguments = args
            }
        }
    }
}
