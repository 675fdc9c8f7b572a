/*
 * Shows the documents of one task in four grid sections, each backed by its own id list and
 * adapter, and lets the user add, open, delete and save them. initView reads tid and title from
 * the launching intent, builds the grids and calls getData, which loads the documents from the
 * server and sorts them into the four lists by type. AddDJ events tagged addDJ and modifyDJ are
 * handled by addDj and modifyDj, which call the server and then patch or reload the matching list.
 * Every request sends the stored token plus its parameters as AES-encrypted JSON. The shared
 * isShowAdd flag turns editing off once the server returns any documents.
 */
package com.zx.amall.ui.activity.sgdj.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.AddDJ;
import com.zx.amall.bean.AddDjBean;
import com.zx.amall.bean.BilsListBean;
import com.zx.amall.bean.BilsNativeListBean;
import com.zx.amall.bean.WorkContentSuperBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.sgdj.FormChoiceActivity;
import com.zx.amall.ui.activity.sgdj.SgdjH5Activity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

//商家施工单据模块
public class SgdjActivity extends BaseActivity {
    @Bind(R.id.guToolBar)
    GuToolBar guToolBar;
    @Bind(R.id.rlv_anzhuangneirong)
    RecyclerView rlvAnzhuangneirong;
    @Bind(R.id.rlv_jinchangshigong)
    RecyclerView rlvJinchangshigong;
    @Bind(R.id.rlv_shigongjilu)
    RecyclerView rlvShigongjilu;
    @Bind(R.id.rlv_tiaoshiyijiao)
    RecyclerView rlvTiaoshiyijiao;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.nestsv)
    NestedScrollView nestsv;
    /**
     * Task id from the launching intent; it is sent, encrypted, to load and save, and passed on to
     * both child screens.
     */
    private String tid;
    private String token;
    private String title;
    private AnZhuangNeiRongAdapter anZhuangNeiRongAdapter;
    private JinChangShiGongAdapter jinChangShiGongAdapter;
    private ShiGongJiLuAdapter shiGongJiLuAdapter;
    private TiaoShiYiJiaoAdapter tiaoShiYiJiaoAdapter;
    /**
     * Raw list from the last successful getData; it is only used to fill the four id lists.
     */
    private List<WorkContentSuperBean.ListBean> allList = new ArrayList<>();
    /**
     * Reused for every add tap: title and tid are set once in initView, and each adapter
     * overwrites "type" with its own section number before starting it.
     */
    private Intent intent;
    private List<BilsListBean.ListBean> anZhuangList = new ArrayList<>();
    private List<BilsListBean.ListBean> jinChangList = new ArrayList<>();
    private List<BilsListBean.ListBean> shiGongList = new ArrayList<>();
    private List<BilsListBean.ListBean> tiaoShiList = new ArrayList<>();

    /**
     * One list per section, each feeding the adapter of the same section. Server types "2".."5"
     * and adapter types "1".."4" map onto these in the same order: anIdList, jinIdList, shiIdList,
     * tiaoIdList.
     */
    private List<BilsNativeListBean> anIdList = new ArrayList<>();
    private List<BilsNativeListBean> jinIdList = new ArrayList<>();
    private List<BilsNativeListBean> shiIdList = new ArrayList<>();
    private List<BilsNativeListBean> tiaoIdList = new ArrayList<>();
    /**
     * Starts at "1", and getData sets it to "0" once the server returns at least one document; no
     * code sets it back. While it is "0", the save button, add tiles and close icons are hidden,
     * and modifications reload the page instead of patching it.
     */
    private String isShowAdd = "1";//为1时显示添加为0时不显示
    /**
     * Adapter position of the last existing tile tapped, kept as a string. It is shared by all
     * four sections, so modifyDj applies it to whichever list the event's type selects.
     */
    private String clickPosition = "";


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The toolbar's left image closes the screen.
        guToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tid = getIntent().getStringExtra("tid");
        title = getIntent().getStringExtra("title");
        // A title of "no" hides the heading. The title is dereferenced here, so the launching
        // intent must supply it.
        if (title.equals("no")) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        // Built once and reused for add taps; the adapters only add "type" to it.
        intent = new Intent(this, FormChoiceActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tid", tid);
        token = SPUtils.getInstance().getString("token");
        tvTitle.setText(title);
        // The adapters must exist before getData runs, because its callback notifies all four.
        initRecyclerView();
        getData();


    }

    /**
     * where==2为安装内容、where==3为进场施工、where==4为施工记录、where==5为调试移交
     *
     * @param where
     * @param id
     */
    private void deleteDj(final String where, final String id) {
        // Sends {"id": id} encrypted, together with the token. The local list changes only after
        // the server answers with status "200"; on failure only a log line is written.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        LogUtils.e("key:" + key);
        getNetDataSub(mShopApiStores.delBilsOrderById(SPUtils.getInstance().getString("token"), key), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    // where picks the list using the server's type codes, "2" for anIdList through
                    // "5" for tiaoIdList. Each adapter's close icon passes its own fixed code.
                    if (where.equals("2")) {
                        // Drops the entry with the deleted id, which shrinks the grid by one tile
                        // because the add tile is counted after the list.
                        for (int i = 0; i < anIdList.size(); i++) {
                            if (anIdList.get(i).getId().equals(id)) {
                                anIdList.remove(i);
                            }
                        }
                        anZhuangNeiRongAdapter.notifyDataSetChanged();
                    } else if (where.equals("3")) {
                        for (int i = 0; i < jinIdList.size(); i++) {
                            if (jinIdList.get(i).getId().equals(id)) {
                                jinIdList.remove(i);
                            }
                        }
                        jinChangShiGongAdapter.notifyDataSetChanged();
                    } else if (where.equals("4")) {
                        for (int i = 0; i < shiIdList.size(); i++) {
                            if (shiIdList.get(i).getId().equals(id)) {
                                shiIdList.remove(i);
                            }
                        }
                        shiGongJiLuAdapter.notifyDataSetChanged();
                    } else if (where.equals("5")) {
                        for (int i = 0; i < tiaoIdList.size(); i++) {
                            if (tiaoIdList.get(i).getId().equals(id)) {
                                tiaoIdList.remove(i);
                            }
                        }
                        tiaoShiYiJiaoAdapter.notifyDataSetChanged();

                    }
                    // Asks the scroll container to redraw after the grid has changed.
                    nestsv.postInvalidate();
                }

            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
        });

    }

    private void getData() {

        // Requests all documents of task tid. The same call is the reload used after a save, and
        // after a modification once editing is off.
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        LogUtils.e("key:" + key);

        getNetDataSub(mShopApiStores.workContentSuper(SPUtils.getInstance().getString("token"), key), new ApiCallback<WorkContentSuperBean>() {
            @Override
            public void onSuccess(WorkContentSuperBean model) {
                if (model.getStatus().equals("200")) {
                    allList = model.getList();
                    // Example: a response with 3 documents sets isShowAdd to "0". It stays "0"
                    // even if a later reload returns an empty list, because nothing here sets it
                    // back to "1".
                    if (allList.size() != 0) {
                        isShowAdd = "0";
                    }
                    if (isShowAdd.equals("1")) {
                        tvSave.setVisibility(View.VISIBLE);
                    } else {
                        tvSave.setVisibility(View.GONE);
                    }
                    // The lists are cleared before refilling, so a reload replaces entries instead
                    // of appending them. Items whose type is outside "2".."5" are dropped.
                    anIdList.clear();
                    jinIdList.clear();
                    shiIdList.clear();
                    tiaoIdList.clear();
                    for (int i = 0; i < allList.size(); i++) {
                        if (allList.get(i).getType().equals("2")) {
                            // Server type "2" goes to the first section. The last two constructor
                            // arguments are the same for every loaded entry, unlike entries added
                            // by addDj, which use the four-argument form.
                            anIdList.add(new BilsNativeListBean(allList.get(i).getBilsNodes(), allList.get(i).getId(), allList.get(i).getBilsName(), "1", "1,2,3,4"));
                        } else if (allList.get(i).getType().equals("3")) {
                            jinIdList.add(new BilsNativeListBean(allList.get(i).getBilsNodes(), allList.get(i).getId(), allList.get(i).getBilsName(), "1", "1,2,3,4"));
                        } else if (allList.get(i).getType().equals("4")) {
                            shiIdList.add(new BilsNativeListBean(allList.get(i).getBilsNodes(), allList.get(i).getId(), allList.get(i).getBilsName(), "1", "1,2,3,4"));
                        } else if (allList.get(i).getType().equals("5")) {
                            tiaoIdList.add(new BilsNativeListBean(allList.get(i).getBilsNodes(), allList.get(i).getId(), allList.get(i).getBilsName(), "1", "1,2,3,4"));
                        }
                    }
                    // All four adapters are notified, since any of the lists may have changed.
                    anZhuangNeiRongAdapter.notifyDataSetChanged();
                    jinChangShiGongAdapter.notifyDataSetChanged();
                    shiGongJiLuAdapter.notifyDataSetChanged();
                    tiaoShiYiJiaoAdapter.notifyDataSetChanged();
                    nestsv.postInvalidate();

                }
                // Closes the progress dialog whether or not the status was "200".
                dismissPro();
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
                dismissPro();
            }
        });

    }

    private void initRecyclerView() {
        anZhuangNeiRongAdapter = new AnZhuangNeiRongAdapter();
        jinChangShiGongAdapter = new JinChangShiGongAdapter();
        shiGongJiLuAdapter = new ShiGongJiLuAdapter();
        tiaoShiYiJiaoAdapter = new TiaoShiYiJiaoAdapter();

        // Each grid needs its own manager because a LayoutManager can be attached to only one
        // RecyclerView at a time. All four grids show 3 columns and fill row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 3);

        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rlvAnzhuangneirong.setLayoutManager(gridLayoutManager);
        rlvJinchangshigong.setLayoutManager(gridLayoutManager1);
        rlvShigongjilu.setLayoutManager(gridLayoutManager2);
        rlvTiaoshiyijiao.setLayoutManager(gridLayoutManager3);
        rlvAnzhuangneirong.setAdapter(anZhuangNeiRongAdapter);
        rlvJinchangshigong.setAdapter(jinChangShiGongAdapter);
        rlvShigongjilu.setAdapter(shiGongJiLuAdapter);
        rlvTiaoshiyijiao.setAdapter(tiaoShiYiJiaoAdapter);

    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_sgdj;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated SgdjActivity$$ViewBinder, after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void getDataNet() {

    }

    //安装内容
    private class AnZhuangNeiRongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every tile, including the trailing add tile, inflates item_sgdj; onBindViewHolder
            // decides which half of it is visible.
            return new AnZhuangNeiRongViewHolder(LayoutInflater.from(SgdjActivity.this).inflate(R.layout.item_sgdj, null, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final AnZhuangNeiRongViewHolder viewHolder = (AnZhuangNeiRongViewHolder) holder;
            // The position equal to the list size is the extra add tile counted by getItemCount.
            // It shows only the add icon, and only while isShowAdd is "1". Example: with 2
            // entries, positions 0 and 1 are documents and position 2 is the add tile.
            if (position == anIdList.size()) {
                if (isShowAdd.equals("1")) {
                    viewHolder.ivAdd.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivAdd.setVisibility(View.GONE);
                }
                viewHolder.rlHavaDj.setVisibility(View.GONE);
            } else {
                viewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                viewHolder.ivAdd.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(anIdList.get(position).getName());
                if (isShowAdd.equals("1")) {
                    viewHolder.ivClose.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivClose.setVisibility(View.GONE);
                }
            }
            // Listeners are reattached on every bind and capture this bind's position, so a
            // recycled holder acts on the tile it currently shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On the add tile, sets type "1" on the shared intent and opens
                    // FormChoiceActivity only while editing is allowed. The number is one less
                    // than the server type that addDj later sends.
                    if (position == anIdList.size()) {
                        intent.putExtra("type", "1");
                        if (isShowAdd.equals("1")) {
                            startActivity(intent);
                        }
                    } else {
                        // On an existing tile, opens SgdjH5Activity in modify mode with the
                        // entry's URL, id and name. Only this section also passes the position as
                        // an extra.
                        Intent intent = new Intent(SgdjActivity.this, SgdjH5Activity.class);
                        intent.putExtra("url", anIdList.get(position).getBilsH5());
                        intent.putExtra("tid", tid);
                        intent.putExtra("title", anIdList.get(position).getName());
                        intent.putExtra("id", anIdList.get(position).getId());
                        intent.putExtra("isBJ", "11");
                        intent.putExtra("type", "1");
                        intent.putExtra("way", "modify");
                        intent.putExtra("position", position + "");
                        startActivity(intent);
                        // Remembered for modifyDj, which writes the edited entry back at this
                        // index.
                        clickPosition = position + "";
                    }


                }
            });
            viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes with server type "2", the code of this section.
                    deleteDj("2", anIdList.get(position).getId());
                }
            });


        }

        @Override
        public int getItemCount() {
            // One more than the list, so the add tile always exists; for an empty list it is the
            // only tile.
            return anIdList.size() + 1;
        }
    }

    //    进场施工
    private class JinChangShiGongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JinChangShiGongViewHolder(LayoutInflater.from(SgdjActivity.this).inflate(R.layout.item_sgdj, null, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final JinChangShiGongViewHolder viewHolder = (JinChangShiGongViewHolder) holder;
            // Same tile rules as the first section, applied to jinIdList.
            if (position == jinIdList.size()) {
                if (isShowAdd.equals("1")) {
                    viewHolder.ivAdd.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivAdd.setVisibility(View.GONE);
                }
                viewHolder.rlHavaDj.setVisibility(View.GONE);
            } else {
                viewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                viewHolder.ivAdd.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(jinIdList.get(position).getName());
                if (isShowAdd.equals("1")) {
                    viewHolder.ivClose.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivClose.setVisibility(View.GONE);
                }
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == jinIdList.size()) {
                        // Type "2" here; addDj turns it into server type "3".
                        intent.putExtra("type", "2");

                        if (isShowAdd.equals("1")) {
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(SgdjActivity.this, SgdjH5Activity.class);
                        intent.putExtra("url", jinIdList.get(position).getBilsH5());
                        intent.putExtra("title", jinIdList.get(position).getName());
                        intent.putExtra("tid", tid);
                        intent.putExtra("type", "2");
                        intent.putExtra("id", jinIdList.get(position).getId());
                        intent.putExtra("isBJ", "11");
                        intent.putExtra("way", "modify");
                        startActivity(intent);
                        clickPosition = position + "";
                    }

                }
            });
            viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes with server type "3", the code of this section.
                    deleteDj("3", jinIdList.get(position).getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return jinIdList.size() + 1;
        }
    }

    //    施工记录
    private class ShiGongJiLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShiGongJiLuViewHolder(LayoutInflater.from(SgdjActivity.this).inflate(R.layout.item_sgdj, null, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ShiGongJiLuViewHolder viewHolder = (ShiGongJiLuViewHolder) holder;
            // Same tile rules as the first section, applied to shiIdList.
            if (position == shiIdList.size()) {
                if (isShowAdd.equals("1")) {
                    viewHolder.ivAdd.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivAdd.setVisibility(View.GONE);
                }
                viewHolder.rlHavaDj.setVisibility(View.GONE);
            } else {
                viewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                viewHolder.ivAdd.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(shiIdList.get(position).getName());
                if (isShowAdd.equals("1")) {
                    viewHolder.ivClose.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivClose.setVisibility(View.GONE);
                }
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == shiIdList.size()) {
                        // Type "3" here; addDj turns it into server type "4".
                        intent.putExtra("type", "3");
                        if (isShowAdd.equals("1")) {
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(SgdjActivity.this, SgdjH5Activity.class);
                        intent.putExtra("url", shiIdList.get(position).getBilsH5());
                        intent.putExtra("title", shiIdList.get(position).getName());
                        intent.putExtra("tid", tid);
                        intent.putExtra("type", "3");
                        intent.putExtra("id", shiIdList.get(position).getId());
                        intent.putExtra("isBJ", "11");
                        intent.putExtra("way", "modify");
                        startActivity(intent);
                        clickPosition = position + "";
                    }

                }
            });
            viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes with server type "4", the code of this section.
                    deleteDj("4", shiIdList.get(position).getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return shiIdList.size() + 1;
        }
    }

    //    调试移交
    private class TiaoShiYiJiaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TiaoShiYiJiaoViewHolder(LayoutInflater.from(SgdjActivity.this).inflate(R.layout.item_sgdj, null, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final TiaoShiYiJiaoViewHolder viewHolder = (TiaoShiYiJiaoViewHolder) holder;
            // Same tile rules as the first section, applied to tiaoIdList.
            if (position == tiaoIdList.size()) {
                if (isShowAdd.equals("1")) {
                    viewHolder.ivAdd.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivAdd.setVisibility(View.GONE);
                }
                viewHolder.rlHavaDj.setVisibility(View.GONE);
            } else {
                viewHolder.rlHavaDj.setVisibility(View.VISIBLE);
                viewHolder.ivAdd.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(tiaoIdList.get(position).getName());
                if (isShowAdd.equals("1")) {
                    viewHolder.ivClose.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivClose.setVisibility(View.GONE);
                }
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == tiaoIdList.size()) {
                        // Type "4" here; addDj turns it into server type "5".
                        intent.putExtra("type", "4");
                        if (isShowAdd.equals("1")) {
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(SgdjActivity.this, SgdjH5Activity.class);
                        intent.putExtra("url", tiaoIdList.get(position).getBilsH5());
                        intent.putExtra("title", tiaoIdList.get(position).getName());
                        intent.putExtra("tid", tid);
                        intent.putExtra("type", "4");
                        intent.putExtra("id", tiaoIdList.get(position).getId());
                        intent.putExtra("isBJ", "11");
                        intent.putExtra("way", "modify");
                        startActivity(intent);
                        clickPosition = position + "";
                    }

                }
            });
            viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes with server type "5", the code of this section.
                    deleteDj("5", tiaoIdList.get(position).getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return tiaoIdList.size() + 1;
        }
    }

    private class AnZhuangNeiRongViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAdd;
        private RelativeLayout rlHavaDj;
        private TextView tvTitle;
        private ImageView ivClose;

        /**
         * Caches the four views of item_sgdj: the add icon, the container shown for an existing
         * document, its title and its close icon. The other three holders look up the same ids.
         */
        public AnZhuangNeiRongViewHolder(View itemView) {
            super(itemView);
            rlHavaDj = (RelativeLayout) itemView.findViewById(R.id.rl_hava_dj);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);

        }
    }

    private class JinChangShiGongViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAdd;
        private RelativeLayout rlHavaDj;
        private TextView tvTitle;
        private ImageView ivClose;

        public JinChangShiGongViewHolder(View itemView) {
            super(itemView);
            rlHavaDj = (RelativeLayout) itemView.findViewById(R.id.rl_hava_dj);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);
        }
    }

    private class ShiGongJiLuViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAdd;
        private RelativeLayout rlHavaDj;
        private TextView tvTitle;
        private ImageView ivClose;

        public ShiGongJiLuViewHolder(View itemView) {
            super(itemView);
            rlHavaDj = (RelativeLayout) itemView.findViewById(R.id.rl_hava_dj);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);
        }
    }

    private class TiaoShiYiJiaoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAdd;
        private RelativeLayout rlHavaDj;
        private TextView tvTitle;
        private ImageView ivClose;

        public TiaoShiYiJiaoViewHolder(View itemView) {
            super(itemView);
            rlHavaDj = (RelativeLayout) itemView.findViewById(R.id.rl_hava_dj);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);
        }
    }

    /**
     * Bound to tv_save, which is visible only while isShowAdd is "1".
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        saveDj();
    }

    //保存单据
    private void saveDj() {
        // Index i of both arrays is section i in grid order. type holds the server code "2".."5"
        // when that section has entries, and "" otherwise.
        String[] type = new String[4];
        String[] tbilds = new String[4];


        JSON.toJSONString(type);

        String anId = "";
        String jinId = "";
        String shiId = "";
        String tiaoId = "";
        if (anIdList.size() != 0) {
            type[0] = "2";
            for (int i = 0; i < anIdList.size(); i++) {
                // Ids are joined with a trailing comma. Example: ids 7 and 9 give "7,9," in
                // tbilds[0] and "2" in type[0].
                anId = anId + anIdList.get(i).getId() + ",";
            }
            tbilds[0] = anId;
        } else {
            type[0] = "";
            tbilds[0] = "";
        }
        if (jinIdList.size() != 0) {
            type[1] = "3";
            for (int i = 0; i < jinIdList.size(); i++) {
                jinId = jinId + jinIdList.get(i).getId() + ",";
            }
            tbilds[1] = jinId;
        } else {
            type[1] = "";
            tbilds[1] = "";
        }
        if (shiIdList.size() != 0) {
            type[2] = "4";
            for (int i = 0; i < shiIdList.size(); i++) {
                shiId = shiId + shiIdList.get(i).getId() + ",";
            }
            tbilds[2] = shiId;
        } else {
            type[2] = "";
            tbilds[2] = "";
        }
        if (tiaoIdList.size() != 0) {
            type[3] = "5";
            for (int i = 0; i < tiaoIdList.size(); i++) {
                tiaoId = tiaoId + tiaoIdList.get(i).getId() + ",";
            }
            tbilds[3] = tiaoId;
        } else {
            type[3] = "";
            tbilds[3] = "";
        }

        // Only tid goes into the encrypted key; the two arrays are added as JSON strings beside
        // it. Example: with only the first section filled, jdStatus is ["2","","",""] and bilsIds
        // is ["7,9,","","",""].
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        LogUtils.e("key:" + key);
        String jdStatusJson = JSON.toJSONString(type);
        String bilsIdsJson = JSON.toJSONString(tbilds);

        Map<String, String> map1 = new HashMap<>();
        map1.put("jdStatus", jdStatusJson);
        map1.put("bilsIds", bilsIdsJson);
        // Progress is shown before the request and closed in both callbacks. On status "200",
        // getData reloads the page, which turns editing off when the saved list is not empty.
        showPro("加载中");
        getNetDataSub(mShopApiStores.upWordingSuper(SPUtils.getInstance().getString("token"), key, map1), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    getData();
                }
                dismissPro();
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
                dismissPro();
            }
        });

    }

    /**
     * Handles AddDJ events posted with tag "addDJ"; the event's type is the section number
     * "1".."4".
     */
    @Subscriber(tag = "addDJ")
    public void dj(AddDJ addDJ) {
        addDj(addDJ);
    }

    /**
     * Handles AddDJ events posted with tag "modifyDJ"; they are applied at clickPosition.
     */
    @Subscriber(tag = "modifyDJ")
    public void modifyDJ(AddDJ addDJ) {
        modifyDj(addDJ);

    }

    //添加一个单据
    private void addDj(final AddDJ ecBean) {
        // Example: an event with type "1" sends type 2, the server code of the first section. A
        // type that is not a number throws NumberFormatException before any request is made.
        Map<String, String> map = new HashMap<>();
        map.put("tid", ecBean.getTid());
        map.put("id", ecBean.getId());
        map.put("type", (Integer.parseInt(ecBean.getType()) + 1) + "");
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        // The event's bilsNodes go as a separate argument next to the encrypted key.
        getNetDataSub(mShopApiStores.addBilsOrder(SPUtils.getInstance().getString("token"), key, ecBean.getBilsNodes()), new ApiCallback<AddDjBean>() {
            @Override
            public void onSuccess(AddDjBean model) {
                // A refusal only shows the server's message; the list is unchanged.
                if (!model.getStatus().equals("200")) {
                    showtoast(model.getMessage());
                    return;
                }
                // The new tile is built from the object in the server's response rather than from
                // the event, so the id it shows is the one the server returned.
                if (ecBean.getType().equals("1")) {
                    anIdList.add(new BilsNativeListBean(model.getObject().getBilsNodes(), model.getObject().getId(), model.getObject().getBilsName(), "1"));
                    anZhuangNeiRongAdapter.notifyDataSetChanged();
                } else if (ecBean.getType().equals("2")) {
                    jinIdList.add(new BilsNativeListBean(model.getObject().getBilsNodes(), model.getObject().getId(), model.getObject().getBilsName(), "1"));
                    jinChangShiGongAdapter.notifyDataSetChanged();
                } else if (ecBean.getType().equals("3")) {
                    shiIdList.add(new BilsNativeListBean(model.getObject().getBilsNodes(), model.getObject().getId(), model.getObject().getBilsName(), "1"));
                    shiGongJiLuAdapter.notifyDataSetChanged();
                } else if (ecBean.getType().equals("4")) {
                    tiaoIdList.add(new BilsNativeListBean(model.getObject().getBilsNodes(), model.getObject().getId(), model.getObject().getBilsName(), "1"));
                    tiaoShiYiJiaoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure is only logged, and no tile is added.
                LogUtils.e(msg);
            }
        });

    }

    //   修改一个单据
    private void modifyDj(AddDJ addDJ) {
        final AddDJ ecBean = addDJ;
        Map<String, String> map = new HashMap<>();
        // Only the document id is encrypted; the edited bilsNodes are sent as their own argument.
        map.put("id", ecBean.getId());
        String json = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.updateBilsOrderById(SPUtils.getInstance().getString("token"), key, ecBean.getBilsNodes()), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // Until the page is locked, the tapped row is replaced in place at clickPosition
                // using the event's own data. After that, the whole page is reloaded from the
                // server. A refusal only shows its message.
                if (!model.getStatus().equals("200")) {
                    showtoast(model.getMessage());
                    return;
                }
                if (isShowAdd.equals("1")) {
                    if (ecBean.getType().equals("1")) {
                        // Replaces by index rather than by id. Example: tapping the second tile
                        // sets clickPosition to "1", so a type "1" event overwrites index 1 of
                        // anIdList. clickPosition starts as "", so a tile must have been tapped
                        // first.
                        anIdList.set(Integer.parseInt(clickPosition), new BilsNativeListBean(ecBean.getBilsNodes(), ecBean.getId(), ecBean.getName(), "1"));
                        anZhuangNeiRongAdapter.notifyDataSetChanged();
                    } else if (ecBean.getType().equals("2")) {
                        jinIdList.set(Integer.parseInt(clickPosition), new BilsNativeListBean(ecBean.getBilsNodes(), ecBean.getId(), ecBean.getName(), "1"));
                        jinChangShiGongAdapter.notifyDataSetChanged();
                    } else if (ecBean.getType().equals("3")) {
                        shiIdList.set(Integer.parseInt(clickPosition), new BilsNativeListBean(ecBean.getBilsNodes(), ecBean.getId(), ecBean.getName(), "1"));
                        shiGongJiLuAdapter.notifyDataSetChanged();
                    } else if (ecBean.getType().equals("4")) {
                        tiaoIdList.set(Integer.parseInt(clickPosition), new BilsNativeListBean(ecBean.getBilsNodes(), ecBean.getId(), ecBean.getName(), "1"));
                        tiaoShiYiJiaoAdapter.notifyDataSetChanged();
                    }
                } else {
                    getData();
                }
                nestsv.postInvalidate();

            }

            @Override
            public void onFailure(String msg) {
                // A failure is only logged, and the list keeps the old entry.
                LogUtils.e(msg);
            }
        });


    }
}
