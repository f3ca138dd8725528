/*
 * Walks through training from the learn tab: the my-training list, a training's details with its
 * courses, and the star assessment of a course. A course can be assessed only after sign-in, which
 * the tests perform by posting the sign request to the test server with the logged-in token, since
 * the face check would need a camera. ListView rows are read through a helper that lays the list
 * out when its rows are not built yet. Stars are set by tapping children of the rating bar.
 */
package com.bj.subway.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bj.subway.R;
import com.bj.subway.ui.fragment.learn.MyTrainActivity;
import com.bj.subway.ui.fragment.learn.TrainAssessActivity;
import com.bj.subway.ui.fragment.learn.TrainDetailsActivity;
import com.bj.subway.ui.fragment.other.TrainFragment;
import com.bj.subway.utils.AppPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** My training, a training's courses and the assessment of a course with star ratings. */
public class TrainingTest extends LearnSteps {

    /** The row a list shows at a position, laid out first if the list has not been yet. */
    private static View row(ListView list, int position) {
        // getChildAt counts visible children, so the adapter position is shifted by the first
        // visible position.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            // A list never laid out has no children. Measuring it at an exact 1080 × 4000 and
            // laying it out builds the rows these tests read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            row = list.getChildAt(position - list.getFirstVisiblePosition());
        }
        // A position still outside the built rows fails here with its number, rather than with a
        // null pointer later.
        assertNotNull("no row " + position, row);
        return row;
    }

    /** Taps the star (1 to 5) of a rating row. */
    private static void rate(ListView list, int position, int stars) {
        ViewGroup bar = row(list, position).findViewById(R.id.ratingBar);
        // Star n is child n − 1 of the bar, so stars = 4 taps the fourth child.
        tap(bar.getChildAt(stars - 1));
    }

    /**
     * Signs the logged-in user in to a course as the face check does once the face matches (that
     * check needs a camera, so the test sends its request).
     */
    private static void signedInByTheFaceCheck(String courseId) throws IOException {
        // Type 1 and outside 0 are the values the face check is sent for an in-range sign in the
        // offline sign-in tests.
        String json = "{\"courseId\":\"" + courseId + "\",\"type\":\"1\",\"outside\":\"0\"}";
        // The token header is the one stored at login, so the sign is recorded for the user
        // openLearnTab logged in.
        Request request = new Request.Builder().url(server.url() + "/trainOffline/signRecord/trainSign")
                .header("token", AppPrefs.getToken(app()))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response. The check only looks for a code of 200 inside
        // the JSON text.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":200"));
        }
    }

    /** From the learn tab: my training, then the first training of its first page. */
    private static TrainDetailsActivity openTrainingDetails(View tab) throws InterruptedException {
        AppCompatActivity myTrain = (AppCompatActivity) tapAndFollow(tab.findViewById(R.id.tv_my_train));
        assertEquals(MyTrainActivity.class, myTrain.getClass());
        ListView trainings = null;
        // The first TrainFragment found supplies the list. If none is attached, trainings stays
        // null and row then throws.
        for (Fragment f : myTrain.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrainFragment && trainings == null) {
                trainings = f.getView().findViewById(R.id.lv);
            }
        }
        View first = row(trainings, 0);
        assertEquals("2024年新员工入职培训", text(first, R.id.tv_title));
        assertEquals("2024-05-01-2024-12-31", text(first, R.id.tv_time));
        assertEquals("进行中", text(first, R.id.tv_state));
        // performItemClick on row 0 acts like a tap. The activity it starts is then opened as a
        // live activity.
        trainings.performItemClick(first, 0, 0);
        Activity details = open(awaitStartedActivity());
        assertEquals(TrainDetailsActivity.class, details.getClass());
        return (TrainDetailsActivity) details;
    }

    @Test
    public void myTrainingListsTheTrainingsAndTheirCoursesAndOnlyItsOfflinePageIsOpen() throws InterruptedException {
        View tab = openLearnTab("13800000001");
        TrainDetailsActivity details = openTrainingDetails(tab);
        assertEquals("张三", text(details, R.id.tv_name));
        assertEquals("运营一分公司-站务员", text(details, R.id.tv_job));
        ListView courses = details.findViewById(R.id.ll_course);
        // The seed training has two courses. Row 0 has no sign yet, so its assess button stays
        // hidden.
        assertEquals(2, courses.getAdapter().getCount());
        View course = row(courses, 0);
        assertEquals("地铁安全规章", text(course, R.id.tv_train_name));
        assertEquals("2024-05-10 09:00-11:00", text(course, R.id.tv_train_time));
        assertEquals("李四", text(course, R.id.tv_train_people));
        assertEquals("未签到", text(course, R.id.tv_train_chuqin));
        assertEquals(View.GONE, course.findViewById(R.id.into_assess).getVisibility());

        // My training is opened again to tap the online entry, which only answers with a toast.
        Activity myTrain = tapAndFollow(tab.findViewById(R.id.tv_my_train));
        tap(myTrain.findViewById(R.id.tv_line));
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
    }

    /** From the learn tab, once signed in to a course: its row's 进入评价. */
    private static TrainAssessActivity openAssessment(View tab, String courseId, int row) throws Exception {
        // Signing must come before the details open, so the course row already reads 已签到 and
        // offers 进入评价.
        signedInByTheFaceCheck(courseId);
        TrainDetailsActivity details = openTrainingDetails(tab);
        View course = row((ListView) details.findViewById(R.id.ll_course), row);
        assertEquals("已签到", text(course, R.id.tv_train_chuqin));
        assertEquals("进入评价", text(course, R.id.into_assess));
        Activity assess = tapAndFollow(course.findViewById(R.id.into_assess));
        assertEquals(TrainAssessActivity.class, assess.getClass());
        return (TrainAssessActivity) assess;
    }

    @Test
    public void aSignedInCourseIsAssessedWithStarsAndThenShowsItsScoreAndTheAssessment() throws Exception {
        View tab = openLearnTab("13800000004");
        // Course co1 is row 0 of the details.
        TrainAssessActivity assess = openAssessment(tab, "co1", 0);
        assertEquals("提交", text(assess, R.id.tv_title_right));
        ListView courseItems = assess.findViewById(R.id.lv_course);
        ListView teacherItems = assess.findViewById(R.id.lv_teacher);
        assertEquals("课程内容实用", text(row(courseItems, 0), R.id.tv_content));
        assertEquals("互动充分", text(row(teacherItems, 1), R.id.tv_content));
        // Course items get 4 and 5 stars, and teacher items get 5 and 3.
        rate(courseItems, 0, 4);
        rate(courseItems, 1, 5);
        rate(teacherItems, 0, 5);
        rate(teacherItems, 1, 3);
        ((EditText) assess.findViewById(R.id.et_reason)).setText("案例很多");
        tap(assess.findViewById(R.id.tv_title_right));
        settle(1000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(assess.isFinishing());

        TrainDetailsActivity details = openTrainingDetails(tab);
        View course = row((ListView) details.findViewById(R.id.ll_course), 0);
        // 4.5 is the mean of the course-item stars, (4 + 5) / 2. The teacher stars average 4 and
        // all four average 4.25, so the shown score follows the course items.
        assertEquals("4.5", text(course, R.id.tv_train_score));
        assertEquals("评价详情", text(course, R.id.into_assess));
        Activity shown = tapAndFollow(course.findViewById(R.id.into_assess));
        // Opened again after submitting, the screen hides the submit button and shows the saved
        // text in a disabled field.
        assertEquals(View.GONE, shown.findViewById(R.id.tv_title_right).getVisibility());
        EditText other = shown.findViewById(R.id.et_reason);
        assertEquals("案例很多", other.getText().toString());
        assertFalse(other.isEnabled());
    }

    @Test
    public void anAssessmentIsRefusedUntilEveryCourseAndTeacherItemIsRated() throws Exception {
        // co2 is row 1 of the details, signed by user 13800000001.
        TrainAssessActivity assess = openAssessment(openLearnTab("13800000001"), "co2", 1);
        tap(assess.findViewById(R.id.tv_title_right));
        // An empty form is refused with the course message first, so course items are checked
        // before teacher items.
        assertEquals("请填写完整课程评价内容", ShadowToast.getTextOfLatestToast());
        ListView courseItems = assess.findViewById(R.id.lv_course);
        rate(courseItems, 0, 4);
        rate(courseItems, 1, 4);
        // Only one of the two teacher items is rated, so the teacher check refuses.
        rate((ListView) assess.findViewById(R.id.lv_teacher), 0, 4);
        tap(assess.findViewById(R.id.tv_title_right));
        assertEquals("请填写完整讲师评价内容", ShadowToast.getTextOfLatestToast());
        // The wait shows the refusal does not finish the screen later either.
        settle(500);
        assertFalse(assess.isFinishing());
    }
}
