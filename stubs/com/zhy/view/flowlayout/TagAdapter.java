// Stand-in for com.zhy.view.flowlayout.TagAdapter: supplies the tag views of a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> tagDatas;

    public TagAdapter(List<T> datas) {
        tagDatas = datas != null ? datas : new ArrayList<>();
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
