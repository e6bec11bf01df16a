/*
 * Lets the user pick a start and end time for one camera's video and, after checks and a
 * confirmation, hands the range back through the parent fragment manager. newInstance packs the
 * camera and initial time into arguments, onCreate reads them and resolves the camera's time zone,
 * and onCreateView builds the picker and wires its buttons. Each picker change overwrites
 * startData and endData, which the OK handler then validates in a fixed order before showing one
 * alert. Only the confirmation's OK posts the range under RESULT_KEY_RANGE and closes the dialog.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmStatic

import ru.sytator.mobile.sytator.R
import ru.sytator.mobile.sytator.api.pojo.CameraInfo
import ru.sytator.mobile.sytator.custom.datetimepicker.utils.DateUtils
import ru.sytator.mobile.sytator.utils.Utils

class DateTimePickerDialog : DialogFragment() {

    /**
     * Created in onCreateView; its change listener is the only writer of startData and endData.
     */
    private lateinit var dateTimePicker: DateTimePicker

    /**
     * Latest range reported by the picker, read by the OK checks, the confirmation text and the
     * result bundle.
     */
    private lateinit var startData: WheelsData
    private lateinit var endData: WheelsData

    private lateinit var cameraInfo: CameraInfo
    /**
     * Initial time handed to the picker; it is 0 when the argument is absent, since getLong
     * defaults to 0.
     */
    private var startTime: Long = 0L
    /**
     * Camera time zone used by the picker, by DateUtils and by every date shown in the alerts.
     */
    private lateinit var tZ: TimeZone

    /**
     * Longest allowed range in milliseconds: 3 h × 3600 s × 1000 ms = 10 800 000.
     */
    private val THREE_HOURS: Long = 10800_000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args: Bundle = requireArguments()
        // A missing CameraInfo throws IllegalStateException, so creation fails instead of leaving
        // the lateinit unset.
        cameraInfo = args.getParcelable(ARG_CAMERA_INFO)
            ?: error("CameraInfo is required")
        startTime = args.getLong(ARG_START_TIME)

        // The zone is resolved once here and reused by every later step.
        tZ = Utils.getCameraTimeZone(cameraInfo.devcode)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Set before the picker is constructed, using the same zone the picker receives.
        DateUtils.setTimeZone(tZ)

        val view = inflater.inflate(R.layout.date_time_picker_layout, container, false)
        // A transparent window background lets the inflated layout supply the visible shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dateTimePicker = DateTimePicker(requireContext(), startTime, tZ)
        view.findViewById<LinearLayout>(R.id.date_time_container).also {
            // Clearing the container first keeps a single picker in it when the view is created
            // again.
            it.removeAllViews()
            it.addView(dateTimePicker)
        }

        initButtons(view)

        initPickerListener()

        return view
    }

    private fun initPickerListener() {
        dateTimePicker.setDateChangeListener(object : DateTimePicker.DateChangeListener {
            override fun onDateChanged(_startData: WheelsData, _endData: WheelsData) {
                startData = _startData
                endData = _endData
            }

        })
    }

    private fun initButtons(view: View) {
        view.findViewById<TextView>(R.id.ok_btn).setOnClickListener {
            handleOkClick()
        }
        view.findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
    }

    private fun handleOkClick() {

        // Epoch milliseconds do not depend on the zone, so this is simply the current instant; tZ
        // only matters for formatting.
        val currentTime = Calendar.getInstance(tZ).timeInMillis

        // The checks run in order and stop at the first failure, so only one alert appears; equal
        // timestamps also count as a failure.
        if (startData.timestamp >= endData.timestamp) {
            showSetStartBeforeEndDialog()
            return
        }

        if (endData.timestamp > currentTime) {
            showSetEndBeforeCurrentTimeDialog(currentTime)
            return
        }

        // The comparison is strict, so exactly 3 h passes, while 10:00 to 13:30 gives 12 600 000
        // ms, which is above 10 800 000 and is rejected.
        if (endData.timestamp - startData.timestamp > THREE_HOURS) {
            showSetDurationBeforeThreeHours()
            return
        }

        showConfirmDownloadDialog()

    }

    private fun showSetStartBeforeEndDialog() {

        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.BaseDialogStyle)

        val alertDialog1View: View =
            View.inflate(
                context,
                R.layout.attention_alert_dialog_view,
                null
            )
        alertDialogBuilder.setCustomTitle(alertDialog1View)
        val alertDialog = alertDialogBuilder.create()

        alertDialog1View.findViewById<TextView>(R.id.attention_mine_text)
            .setText(R.string.needStartBeforeEndText)
        alertDialog1View.findViewById<TextView>(R.id.ok_btn)
            .setOnClickListener {
                alertDialog.dismiss()
            }

        alertDialog.show()

    }

    private fun showSetEndBeforeCurrentTimeDialog(currentTime: Long) {

        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.BaseDialogStyle)

        val alertDialog1View =
            View.inflate(context,
                R.layout.attention_alert_dialog_view, null)

        alertDialogBuilder.setCustomTitle(alertDialog1View)

        val alertDialog = alertDialogBuilder.create()

        val attentionText = alertDialog1View.findViewById<TextView>(R.id.attention_mine_text)

        // The Date holds the same instant, and the formatter's zone makes the displayed time
        // appear in tZ.
        val calendar: Calendar = Calendar.getInstance(tZ)
        calendar.timeInMillis = currentTime
        val stringDate: Date = calendar.time
        // The pattern prints the year, day, short month and 24-hour time in the device locale.
        val sdf = SimpleDateFormat("y d MMM HH:mm", Locale.getDefault())
        sdf.timeZone = tZ

        attentionText.text = getString(
            R.string.setEndTimeBeforeCurrentText,
            sdf.format(stringDate)
        )

        alertDialog1View.findViewById<TextView>(R.id.ok_btn)
            .setOnClickListener {
                alertDialog.dismiss()
            }
        alertDialog.show()
    }

    private fun showSetDurationBeforeThreeHours() {
        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.BaseDialogStyle)

        val alertDialog: View =
            View.inflate(context,
                R.layout.attention_alert_dialog_view, null)
        alertDialogBuilder.setCustomTitle(alertDialog)

        val alertDialogAlert: AlertDialog = alertDialogBuilder.create()

        alertDialog.findViewById<TextView>(R.id.attention_mine_text).setText(R.string.setDurationBeforeThreeHoursText)

        alertDialog.findViewById<TextView>(R.id.ok_btn)
            .setOnClickListener {
                alertDialogAlert.dismiss()
            }

        alertDialogAlert.show()
    }

    private fun showConfirmDownloadDialog() {

        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.BaseDialogStyle)

        val alertDialog: View =
            View.inflate(context,
                R.layout.yes_no_dialog_for_download, null)
        alertDialogBuilder.setCustomTitle(alertDialog)

        val alertDialogAlert: AlertDialog = alertDialogBuilder.create()

        val messageText = alertDialog.findViewById<TextView>(R.id.mine_text)

        val sdf = SimpleDateFormat("y d MMM HH:mm", Locale.getDefault())
        sdf.timeZone = tZ

        // One Calendar is reused for both instants; each .time call returns a separate Date, so
        // startDate keeps its value after the second assignment.
        val calendar: Calendar = Calendar.getInstance(tZ)
        calendar.timeInMillis = startData.timestamp
        val startDate: Date = calendar.time

        calendar.timeInMillis = endData.timestamp
        val endDate: Date = calendar.time


        // The format arguments are the camera name, the start and the end, in that order.
        messageText.text =
            getString(R.string.are_you_doing_download_video_by_range_text,
                cameraInfo.name, sdf.format(startDate),
                sdf.format(endDate))

        alertDialog.findViewById<TextView>(R.id.cancel_btn)
            .setOnClickListener {
                // Cancel closes both the confirmation and the picker dialog, discarding the chosen
                // range.
                alertDialogAlert.dismiss()
                this.dismiss()
            }
        alertDialog.findViewById<TextView>(R.id.ok_btn)
            .setOnClickListener {
                // The result is posted before the confirmation closes; sendResultAndClose also
                // dismisses the picker.
                sendResultAndClose()
                alertDialogAlert.dismiss()
            }



        alertDialogAlert.show()

    }

    private fun sendResultAndClose() {
        // Skips the post when the fragment is detached, since parentFragmentManager throws
        // IllegalStateException when there is no manager.
        if (!isAdded) return

        val bundle = Bundle().apply {
            putParcelable(KEY_START_DATA, startData)
            putParcelable(KEY_END_DATA, endData)
        }

        // Listeners registered on the parent manager for RESULT_KEY_RANGE receive both WheelsData
        // under KEY_START_DATA and KEY_END_DATA.
        parentFragmentManager.setFragmentResult(RESULT_KEY_RANGE, bundle)

        dismiss()
    }

    companion object {

        const val RESULT_KEY_RANGE = "result_key_range"
        const val KEY_START_DATA = "key_start_data"
        const val KEY_END_DATA = "key_end_data"

        const val ARG_CAMERA_INFO = "arg_camera_info"
        const val ARG_START_TIME = "arg_start_time"

        /**
         * Putting the values into arguments lets onCreate read them again after the fragment is
         * re-created.
         */
        @JvmStatic
        fun newInstance(
            cameraInfo: CameraInfo,
            startTime: Long
        ): DateTimePickerDialog {
            val dialog = DateTimePickerDialog()

            val args = Bundle().apply {
                putParcelable(ARG_CAMERA_INFO, cameraInfo)
                putLong(ARG_START_TIME, startTime)
            }

            dialog.arguments = args

            return dialog
        }

    }

}
