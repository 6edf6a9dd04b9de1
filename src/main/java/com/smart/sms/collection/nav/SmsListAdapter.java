/*
 * Supplies list rows for an array of SMS texts, each row showing the text with share, copy and
 * favourite icons. getView builds a new row for every call, picks a day or night layout from the
 * current hour, reads all stored favourite texts through SmsDatabase to set the favourite icon,
 * and attaches the click handlers. The favourite click toggles the text: it deletes it when it is
 * stored and inserts it otherwise. readNames and removeFavourite use dbHelper, which only getView
 * creates, so they need getView to have run first.
 */
package com.smart.sms.collection.nav;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SmsListAdapter extends BaseAdapter {
    /**
     * Row texts indexed by list position; getCount, getView and every click handler read this
     * array by position.
     */
    String[] smsList;
    Context context;
    /**
     * Each adapter keeps the inflater from its own context.
     */
    private LayoutInflater inflater =null;
    SmsDatabase dbHelper;
    /**
     * The activity serves as the context for inflating, toasts, the clipboard, starting the share
     * chooser and opening the database.
     */
    public SmsListAdapter(SmartSMSCollectionActivity activity, String[] smsList) {
        this.smsList = smsList;
        context = activity;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private String[] readNames()
    {
        // Collects the NAME column of each stored row in cursor order and closes the cursor before
        // returning; an empty table gives an empty array, and a text stored twice appears twice.
        Cursor res = dbHelper.getAllSms();
        List<String> nameList = new ArrayList<String>();
        while (res.moveToNext()) {
            //get string
            String  name = res.getString(res.getColumnIndex(SmsDatabase.COL_2));
            nameList.add(name);
        }
        res.close();
        String [] names = new String[nameList.size()];
        names = nameList.toArray(names);
        return names;
    }
    /**
     * Only ever switches the icon to favourite, when some stored name equals sms. Otherwise the
     * icon is left as it was, so the caller sets the default first.
     */
    private void markFavourite(ViewHolder holder, String[] names, String sms)
    {
        for(int i=0;i<names.length;i++)
        {
            for(int j=0;j<smsList.length;j++)
            {
                if(names[i].equals(sms))
                {
                    holder.favouriteButton.setImageResource(R.drawable.favorite_sms);
                }
            }
        }
    }
    public void removeFavourite(String sms)
    {
        // Deletes every row holding this text and shows a toast only when no row was deleted.
        boolean isDeleted =dbHelper.deleteFavourite(sms);
        if(!isDeleted)
            Toast.makeText(context,"Not deleted from favourites",Toast.LENGTH_SHORT).show();
    }
    public void shareSms(String sms)
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sms);
        sendIntent.setType("text/plain");
        // Wrapping the plain-text ACTION_SEND intent in a chooser titled "Share via" makes the
        // user pick the target app on each share.
        Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
        context.startActivity(shareIntent);
    }
    @Override
    public int getCount() {
        // Positions therefore run from 0 to smsList.length - 1, which is the range every
        // smsList[position] lookup relies on.
        return smsList.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as a boxed Integer, not the text; getItemId likewise returns
        // the position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Holds the row's views only for the current getView call; it is not stored on the row with
     * setTag.
     */
    public class ViewHolder {
        TextView titleView;
        ImageView shareButton;
        ImageView copyButton;
        ImageView favouriteButton;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is never reused, so each call inflates and wires a new row.
        final ViewHolder holder = new ViewHolder();
        // Created on the first getView call and kept, so all rows, readNames and the click
        // handlers share one helper.
        if (dbHelper == null)
            dbHelper = new SmsDatabase(context);
        View rowView;
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR_OF_DAY);
        // Day layout for hours 7 through 17 only: at hour 6, 6 > 6 is false and the night layout
        // is used; at hour 17 the day layout is used; at hour 18, 18 < 18 fails and night is used
        // again.
        if(hours>6 && hours<18)
            rowView = inflater.inflate(R.layout.item_list_sms_day,null);
        else
            rowView = inflater.inflate(R.layout.item_list_sms_night,null);
        holder.titleView = (TextView) rowView.findViewById(R.id.textView_Title);
        holder.shareButton = (ImageView) rowView.findViewById(R.id.shareImage);
        holder.copyButton = (ImageView) rowView.findViewById(R.id.copyImage);
        holder.favouriteButton = (ImageView) rowView.findViewById(R.id.favouriteImage);
        holder.titleView.setText(smsList[position]);
        // The whole table is read again for each row built.
        final String[] names = readNames();
        holder.shareButton.setImageResource(R.drawable.share_sms);
        holder.copyButton.setImageResource(R.drawable.copy_sms);
        String sms = smsList[position];
        // The default icon must come first, because markFavourite only ever switches it to
        // favourite.
        holder.favouriteButton.setImageResource(R.drawable.not_favorite_sms);
        markFavourite(holder,names,sms);
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured final, so the handler looks up the text in smsList at click
                // time.
                shareSms(smsList[position]);
            }
        });
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sms = smsList[position];
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the text under the label "Copied Text" and replaces the current
                // primary clip.
                ClipData clip = ClipData.newPlainText("Copied Text", sms);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context,"SMS copied. Paste it anywhere!",Toast.LENGTH_SHORT).show();
            }
        });

        holder.favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sms = smsList[position];
                // Rereading at click time means adds and removals made from other rows since this
                // row was built are taken into account.
                String [] names = readNames();
                boolean removed = false;
                // Every stored name equal to sms takes this branch, so with several matches the
                // toast and delete run once per match.
                for(int i=0;i<names.length;i++)
                {
                    if(names[i].equals(sms))
                    {
                        removed = true;
                        Toast.makeText(context,"Removed SMS from favourites!!",Toast.LENGTH_SHORT).show();
                        // The icon switches to not favourite before removeFavourite runs, whatever
                        // its result.
                        holder.favouriteButton.setImageResource(R.drawable.not_favorite_sms);
                        removeFavourite(sms);
                    }
                }
                // Inserts only when no stored name equals sms.
                if(!removed)
                {
                    // Only a successful insert switches the icon to favourite; otherwise the icon
                    // keeps its current image and a failure toast is shown.
                    boolean isInserted = dbHelper.addFavourite(sms);
                    if(isInserted)
                    {
                        Toast.makeText(context,"Added SMS to favourites",Toast.LENGTH_SHORT).show();
                        holder.favouriteButton.setImageResource(R.drawable.favorite_sms);
                    }
                    else
                        Toast.makeText(context,"Not added to favourites",Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rowView;
    }
}
