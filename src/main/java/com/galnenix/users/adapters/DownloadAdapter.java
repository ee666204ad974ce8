/*
 * Lists load details and, for rows with status 5, offers a waybill download as a PDF into
 * G.downloadPath through the Pump library. One progress dialog is built in the constructor and
 * reused by every download. The listener feeds its bar, speed and size texts, and its close button
 * stops and deletes the task named by downloadId.
 */
package com.galnenix.users.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.G;
import com.galnenix.users.R;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.binding.RequestDetailBinding;
import com.galnenix.users.api.model.LoadDetail;

import okhttp3.Request;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    List<LoadDetail> items = new ArrayList<>(  );
    Context context;
    PersianNumberFormatter formatter;
    /**
     * The dialog and its views belong to the adapter, not to a row, so only one download's
     * progress is displayed at a time.
     */
    AlertDialog progressDialog;
    ProgressBar progressBar;
    TextView downloadText, speedText;
    /**
     * Holds the id of the running download, set when it is submitted.
     */
    String downloadId = "";

    public DownloadAdapter(Context context, List<LoadDetail> items){
        this.context = context;
        this.items = items;
        initDialog();
        formatter = new PersianNumberFormatter(  );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void initDialog(){
        View dialogView = LayoutInflater.from( context ).inflate( R.layout.layout_download,null );
        progressDialog = new AlertDialog.Builder( context ).setView( dialogView ).create();
        TextView msg = dialogView.findViewById( R.id.msg_download );
        speedText = dialogView.findViewById( R.id.tv_speed );
        downloadText =  dialogView.findViewById( R.id.tv_download );
        Button close = dialogView.findViewById( R.id.cancel_download );
        msg.setText( "در حال دانلود..." );
        progressBar = dialogView.findViewById( R.id.progressDialog_download );

        close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops and then deletes whichever download id was stored last, then hides the
                // dialog.
                com.huxq17.download.Pump.stop( downloadId );
                com.huxq17.download.Pump.deleteById( downloadId );
                progressDialog.dismiss();
            }
        } );
        progressBar.setProgress( 0 );
    }

    /**
     * numLoad becomes the download id and name goes into the file name, so rows with the same load
     * name write to the same file.
     */
    private void startDownload(final String link, int numLoad, String name){

        File folder = new File( G.downloadPath );
        // mkdir creates only the last directory, so the parent of G.downloadPath has to exist
        // already.
        if (!folder.exists()){
            folder.mkdir();
        }

        folder.mkdir();
        File pdfFile = new File( folder,"بارنامه_"+name+".pdf" );
        // The shared bar is reset before showing, since the dialog may still hold the last
        // download's progress.
        progressBar.setProgress( 0 );
        progressDialog.show();
        com.huxq17.download.core.DownloadRequest.DownloadGenerator task = com.huxq17.download.Pump.newRequest( link, pdfFile.getAbsolutePath() );
        task.setRequestBuilder( new Request.Builder() );
        task.listener( new com.huxq17.download.core.DownloadListener() {

            @Override
            public void onFailed() {
                super.onFailed();
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                // Reads the id back from the running task so the close button targets it.
                downloadId = getDownloadInfo().getId();
                progressBar.setProgress( progress );
                speedText.setText( getDownloadInfo().getSpeed()+"" );
                downloadText.setText( formatFileSize( getDownloadInfo().getCompletedSize() )+"/"+formatFileSize( getDownloadInfo().getContentLength() ) );
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                Toast.makeText( context, "کاربر گرامی برای مشاهده بارنامه به پوشه دانلودها مراجعه نمایید", Toast.LENGTH_SHORT ).show();
                progressDialog.dismiss();
                DownloadAdapter.this.notifyDataSetChanged();
            }

        } );

        // Always downloads anew, with three threads and three retries. The id set here is the one
        // the close button uses until onProgress updates it.
        task.forceReDownload( true );
        task.threadNum( 3 );
        task.setId( String.valueOf( numLoad ) );
        downloadId = String.valueOf( numLoad );
        task.setRequestBuilder( new Request.Builder() );
        task.setRetry( 3, 200 );
        task.submit();


    }

    /**
     * Negative sizes count as 0, and below 1024 the raw count is shown. Larger sizes are divided
     * by 1024 per unit step and printed with two decimals: 1536 gives "1.50KB", and 500 gives
     * "500bytes".
     */
    public String formatFileSize(long size) {
        if (size < 0) {
            size = 0;
        }
        DecimalFormat df = new DecimalFormat("####.00");
        if (size < 1024) {
            return size + "bytes";
        } else if (size < 1024 * 1024) {
            float kbsize = size / 1024f;
            return df.format(kbsize) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            float mbsize = size / 1024f / 1024f;
            return df.format(mbsize) + "MB";
        } else {
            float gbsize = size / 1024f / 1024f / 1024f;
            return df.format(gbsize) + "GB";
        }
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder h, final int position) {

        h.binding.loadNameText.setText( items.get( position ).getLoadName() );
        h.binding.categoryText.setText( items.get( position ).getCategoryName() );
        h.binding.originText.setText( items.get( position ).getLoadingPlace() );
        h.binding.destinationText.setText( items.get( position ).getUnloadingPlace() );
        h.binding.loadDateText.setText( items.get( position ).getLoadingTime() );
        h.binding.driverNameText.setText( items.get( position ).getDriverName() );
        // When getPerTonLoad() is 1, a Persian per-ton label precedes the fare; otherwise the
        // formatted fare alone is shown.
        h.binding.rentText.setText( (items.get( position ).getPerTonLoad() == 1) ? " هر تن : "+formatter.formatThousands(items.get( position ).getSuggestedFareTon()) : formatter.formatThousands(items.get( position ).getSuggestedFareTon()) );

        // Both branches set visibility because recycled holders may carry the state of another
        // row.
        if (items.get( position ).getStatus() == 5){
            h.binding.downloadLayout.setVisibility( View.VISIBLE );
         h.binding.downloadWaybillsText.setOnClickListener( new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The link is G.baseUrl followed by the row's load file path.
                 startDownload( G.baseUrl+items.get( position ).getLoadFile(),items.get( position ).getIdLoad(),items.get( position ).getLoadName() );
             }
         } );
        }else h.binding.downloadLayout.setVisibility( View.GONE );
        h.binding.companyText.setText( "صدوربارنامه توسط شرکت "+items.get( position ).getCompanyName()+" می باشد" );


    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from( context ).inflate( R.layout.row_havale,parent,false );
        return new DownloadViewHolder(v);
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder{

        RequestDetailBinding binding;

        public DownloadViewHolder(View v) {
            super( v );
            binding = RequestDetailBinding.bind( v );
        }
    }
}
