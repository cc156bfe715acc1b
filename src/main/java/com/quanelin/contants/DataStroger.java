package com.quanelin.contants;

import com.quanelin.myframe.bean.VideoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide shared state. Every field starts non-null or zero, so readers need no null check.
 */
public class DataStroger {


    public static VideoListBean.DataDTOX.DataDTO model = new VideoListBean.DataDTOX.DataDTO();
    public static VideoListBean videoListBean = new VideoListBean();

    public static List<VideoListBean.DataDTOX.DataDTO> roomList = new ArrayList<>();
    public static int cate = 0;
    public static int pos = 0;
    public static boolean isLiveNeedRefresh = false;


}
