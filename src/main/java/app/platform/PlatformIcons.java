package app.platform;

import android.content.Context;

import com.pelvidor.app.R;
import com.pelvidor.app.plugin.SocialHelper;

/**
 * The social platforms a member can link: their names as stored with an account, their icons,
 * and how an accepted username is opened.
 */
public final class PlatformIcons {

    /** The platforms offered when adding an account, in the order they are listed. */
    public static final String[] platformNames = {
            "Snapchat", "Instagram", "TikTok", "Kik", "Facebook", "Twitter", "WhatsApp", "Telegram",
            "Discord", "YouTube", "Twitch", "Reddit", "Pinterest", "LinkedIn", "Spotify"
    };

    /** Drawable of a platform's icon; a name not in the list gets the generic icon. */
    public static int getIcon(String platform) {
        // The match is exact and case-sensitive: "tiktok" gets the generic icon. A null platform
        // throws NullPointerException, as a switch on a null String does.
        switch (platform) {
            case "Snapchat": return R.drawable.ic_platform_snapchat;
            case "Instagram": return R.drawable.ic_platform_instagram;
            case "TikTok": return R.drawable.ic_platform_tiktok;
            case "Kik": return R.drawable.ic_platform_kik;
            case "Facebook": return R.drawable.ic_platform_facebook;
            case "Twitter": return R.drawable.ic_platform_twitter;
            case "WhatsApp": return R.drawable.ic_platform_whatsapp;
            case "Telegram": return R.drawable.ic_platform_telegram;
            case "Discord": return R.drawable.ic_platform_discord;
            case "YouTube": return R.drawable.ic_platform_youtube;
            case "Twitch": return R.drawable.ic_platform_twitch;
            case "Reddit": return R.drawable.ic_platform_reddit;
            case "Pinterest": return R.drawable.ic_platform_pinterest;
            case "LinkedIn": return R.drawable.ic_platform_linkedin;
            case "Spotify": return R.drawable.ic_platform_spotify;
            // This also covers any stored account platform that is not in platformNames.
            default: return R.drawable.ic_platform_other;
        }
    }

    /** Opens the username on its platform's site, or copies it when the platform has no page. */
    public static void openAccount(Context context, String platform, String username) {
        SocialHelper.add(context, username, platform, platform);
    }
}
