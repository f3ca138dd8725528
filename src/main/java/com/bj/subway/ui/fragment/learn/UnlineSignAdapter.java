/*
 * Fills each course row with name, time, teacher and sign state, using empty text for null values.
 * The row whose course id matches the activity's signCourse also shows the location status and the
 * sign label. Every other row hides those two views.
 */
package com.bj.subway.ui.fragment.learn;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.TrainLineListData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

/**
 * Binds the sign list: one row per course; the prepared course's row also shows the location
 * status and the sign to make.
 */
class UnlineSignAdapter extends BaseRecyclerAdapter<TrainLineListData.DataBean.CoursesBean> {
    final UnlineSignActivity activity;
    /**
     * Starts empty, so a prepared row shows no status until setLocationStatus runs. New text shows
     * only when the row is bound again, because the setter does not notify the adapter.
     */
    private String locationStatus = "";

    UnlineSignAdapter(UnlineSignActivity activity, Context context, int layoutId, List<TrainLineListData.DataBean.CoursesBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    @Override
    protected void convert(ViewHolder holder, TrainLineListData.DataBean.CoursesBean course, int position) {
        holder.setText(R.id.tv_course_name, course.getCourseName() == null ? "" : course.getCourseName());
        holder.setText(R.id.tv_course_time, course.getTrainTime() == null ? "" : course.getTrainTime());
        holder.setText(R.id.tv_course_teacher, course.getTeacherName() == null ? "" : course.getTeacherName());
        holder.setText(R.id.tv_sign_state, course.getSignStates() == null ? "" : course.getSignStates());
        // A null signCourse or null course id means the row is not prepared. Ids are compared with
        // equals.
        boolean prepared = activity.signCourse != null && course.getCourseId() != null
                && course.getCourseId().equals(activity.signCourse.getCourseId());
        holder.setVisible(R.id.tv_location_status, prepared);
        holder.setVisible(R.id.tv_sign, prepared);
        if (prepared) {
            holder.setText(R.id.tv_location_status, locationStatus);
            // Type "2" gives the sign-out label; any other type, null included, gives the sign-in
            // label.
            holder.setText(R.id.tv_sign, "2".equals(activity.signCourse.getType()) ? "签退" : "签到");
        }
    }
}
