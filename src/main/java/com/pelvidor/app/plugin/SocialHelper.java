/*
 * Opens a social profile or copies a username. add builds a web profile URL for three named
 * platforms and starts a view intent. Any other platform falls back to copy, which puts the
 * username on the clipboard and shows a long toast.
 */
package com.pelvidor.app.plugin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class SocialHelper {
    public static void copy(Context context, String username) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "username" is only the clip's visible label; the clip text is the username itself.
        ClipData clip = ClipData.newPlainText("username", username);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "'" + username + "' copied to your clipboard", Toast.LENGTH_LONG).show();
    }

    public static void add(Context context, String username, String serviceName, String platform) {
        Intent intent;
        // The String switch matches exactly and is case-sensitive, so "instagram" goes to the
        // default branch. A null platform throws NullPointerException.
        switch (platform) {
            case "Snapchat":
                intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://snapchat.com/add/" + username));
                // The new-task flag lets startActivity work when context is not an Activity.
                // setFlags replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "Instagram":
                intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://instagram.com/" + username));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "TikTok":
                intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.tiktok.com/@" + username));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            default:
                // Unknown platforms only get the username copied
                copy(context, username);
                break;
        }
    }

}
