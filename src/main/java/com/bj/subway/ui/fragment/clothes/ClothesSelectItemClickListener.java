/*
 * Opens the size picker activity for a tapped clothes row unless its size is "均码", passing the
 * tapped row index and request code 100.
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.bean.clothesbean.ClothesSelectData;
import com.bj.subway.ui.activity.user.clothes.ClothesSizeFromActivity;

class ClothesSelectItemClickListener implements AdapterView.OnItemClickListener {
    final ClothesSelectFragment fragment;

    ClothesSelectItemClickListener(ClothesSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!((ClothesSelectData) this.fragment.dataList.get(position)).getSize().equals("均码")) {
            Intent intent = new Intent(this.fragment.getActivity(), ClothesSizeFromActivity.class);
            intent.putExtra("position", position);
            // Started from the fragment, so the result is delivered to the fragment's
            // onActivityResult with request code 100.
            this.fragment.startActivityForResult(intent, 100);
        }
    }
}
