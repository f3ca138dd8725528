/*
 * Opens TrainDetailsActivity for a tapped training item, passing the item's trainId and trainName
 * as extras.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.bean.trainbean.MyTrainData;
import com.bj.subway.ui.fragment.learn.TrainDetailsActivity;

class TrainItemClickListener implements AdapterView.OnItemClickListener {
    final TrainFragment fragment;

    TrainItemClickListener(TrainFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), TrainDetailsActivity.class);
        // The item comes from the fragment's trainList by the tapped position, so that list must
        // match the rows on screen.
        intent.putExtra("trainId", ((MyTrainData.DataBean) this.fragment.trainList.get(position)).getTrainId());
        intent.putExtra("trainName", ((MyTrainData.DataBean) this.fragment.trainList.get(position)).getTrainName());
        this.fragment.startActivity(intent);
    }
}
