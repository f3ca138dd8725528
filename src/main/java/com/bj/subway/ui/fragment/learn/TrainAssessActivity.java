/*
 * Loads and submits a training course evaluation for the course id passed in the intent extra
 * "id". initData sets up the toolbar and then posts that id, with the stored token, to the
 * appraisal lookup endpoint. TrainAssessDataCallback handles the reply. Tapping the submit button
 * checks that the course and teacher id and score lists are complete. If they are, it posts them
 * together with the two free-text fields, and SubmitAssessCallback handles the result.
 */
package com.bj.subway.ui.fragment.learn;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.TrainAssessData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainAssessActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;//提交
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_courseQt)
    TextView tvCourseQt;
    @BindView(R.id.tv_teacherQt)
    TextView tvTeacherQt;
    @BindView(R.id.lv_course)
    MyListView lvCourse;
    @BindView(R.id.lv_teacher)
    MyListView lvTeachher;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_teacher)
    EditText etTeacher;
    /**
     * When non-null, these two lists set the number of id and score entries that submission
     * requires.
     */
    List<TrainAssessData.DataBean.CourseAppraiseListBean> courseAppraiseList;
    List<TrainAssessData.DataBean.TeacherAppraiseListBean> teacherAppraiseList;
    /**
     * Parallel id and score lists sent as-is in the submit request. For a list to pass validation,
     * its size must equal the matching appraise list.
     */
    List<String> courseAppraiseIds = new ArrayList<>();
    List<String> courseAppraiseScores = new ArrayList<>();
    List<String> teacherAppraiseIds = new ArrayList<>();
    List<String> teacherAppraiseScores = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_assess;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbar();
        loadAppraise();
    }

    /**
     * No request is made when the "id" extra is missing or empty. In that case both appraise lists
     * stay null, and submission skips their completeness checks.
     */
    private void loadAppraise() {
        if (null != getIntent().getStringExtra("id") && !"".equals(getIntent().getStringExtra("id"))) {
            HashMap<String,String> map = new HashMap<>();
            map.put("courseId",getIntent().getStringExtra("id"));
            HttpRequests.postJsonWithToken("http://203.0.113.10:8080/trainOffline/appraise/getAppraiseByCourseId ",
                    JsonUtils.toJson(map),this, AppPrefs.getToken(this),new
                    TrainAssessDataCallback(this,this));
        }
    }

    private void setupToolbar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("培训评价");
        toolbar.setNavigationOnClickListener(new TrainAssessFinishListener(this));
        // When the "tag" extra is "2", the submit button is hidden, so onClick can't be reached
        // from it. Any other value, including none, shows it labelled 提交.
        if ("2".equals(getIntent().getStringExtra("tag"))) {
            tvTitleRight.setVisibility(View.GONE);
        } else {
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText("提交");
        }
    }

    @OnClick({R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right://提交
                // The course check runs before the teacher check. For example, with 3 course items
                // but only 2 scores, the user sees the course message and nothing is sent.
                if (null != courseAppraiseList && (courseAppraiseIds.size() != courseAppraiseList.size() ||
                        courseAppraiseScores.size() != courseAppraiseList.size())) {
                    ToastUtils.show(this, "请填写完整课程评价内容");
                } else if (null != teacherAppraiseList && (teacherAppraiseIds.size() != teacherAppraiseList.size() ||
                        teacherAppraiseScores.size() != teacherAppraiseList.size())) {
                    ToastUtils.show(this, "请填写完整讲师评价内容");
                } else {
                    ArrayMap<String,Object> map = new ArrayMap<>();
                    map.put("courseId",getIntent().getStringExtra("id"));
                    map.put("courseAppraiseIds",courseAppraiseIds);
                    map.put("courseAppraiseScores",courseAppraiseScores);
                    // An EditText with null text sends an empty string. Otherwise the text is
                    // converted with String.valueOf.
                    map.put("courseOther",String.valueOf(etReason.getText()==null?"":etReason.getText()));
                    map.put("teacherAppraiseIds",teacherAppraiseIds);
                    map.put("teacherAppraiseScores",teacherAppraiseScores);
                    map.put("teacherOther",String.valueOf(etTeacher.getText()==null?"":etTeacher.getText()));
                    HttpRequests.postJsonWithToken("http://203.0.113.10:8080/trainOffline/appraiseRecord/commitAppraiseRecord",
                            JsonUtils.toJson(map),this, AppPrefs.getToken(this),new
                            SubmitAssessCallback(this,this));
                }
                break;
        }
    }
}
