/*
 * Holds fixed, ordered name lists that the pickers copy as they are: CountryAdapter takes the
 * countries and, in code mode, the codes at matching indexes, and LanguageAdapter puts its own
 * "Default" row before the languages. "Default" is in none of these arrays; the adapters add it.
 * The shown names double as the values kept in a profile, so spelling matters. Each EU name is
 * also present, spelled the same, in COUNTRY_ARRAY_LIST; for example, "Czech Republic" appears in
 * both arrays.
 */
package com.pelvidor.app.plugin;

/**
 * Country and language names as the app shows them and the server stores them in a profile's
 * "country" and "language" fields.
 */
public class PCountry {

    /**
     * Member states of the European Union. A stored country in this list makes the sign-up and the
     * profile editor require an age of 16 or more.
     */
    public static final String[] EU_COUNTRY_ARRAY_LIST = {
            "Austria", "Belgium", "Bulgaria", "Croatia", "Cyprus", "Czech Republic", "Denmark",
            "Estonia", "Finland", "France", "Germany", "Greece", "Hungary", "Ireland", "Italy",
            "Latvia", "Lithuania", "Luxembourg", "Malta", "Netherlands", "Poland", "Portugal",
            "Romania", "Slovakia", "Slovenia", "Spain", "Sweden"
    };

    /**
     * Languages a member can choose for the profile and for the filters.
     */
    public static final String[] LANGUAGE_ARRAY_LIST = {
            "Arabic", "Bengali", "Chinese", "Czech", "Danish", "Dutch", "English", "Filipino",
            "Finnish", "French", "German", "Greek", "Hebrew", "Hindi", "Hungarian", "Indonesian",
            "Italian", "Japanese", "Korean", "Malay", "Norwegian", "Persian", "Polish", "Portuguese",
            "Romanian", "Russian", "Spanish", "Swahili", "Swedish", "Thai", "Turkish", "Ukrainian",
            "Urdu", "Vietnamese"
    };

    /**
     * Every country a member can pick, in alphabetical order, with its international dialling
     * code (digits without "+") at the same index of COUNTRY_CODE_ARRAY_LIST.
     */
    public static final String[] COUNTRY_ARRAY_LIST = {
            "Afghanistan", "Albania", "Algeria", "Andorra", "Angola", "Antigua and Barbuda",
            "Argentina", "Armenia", "Australia", "Austria", "Azerbaijan", "Bahamas", "Bahrain",
            "Bangladesh", "Barbados", "Belarus", "Belgium", "Belize", "Benin", "Bhutan", "Bolivia",
            "Bosnia and Herzegovina", "Botswana", "Brazil", "Brunei", "Bulgaria", "Burkina Faso",
            "Burundi", "Cambodia", "Cameroon", "Canada", "Cape Verde", "Central African Republic",
            "Chad", "Chile", "China", "Colombia", "Comoros", "Congo", "Costa Rica", "Croatia",
            "Cuba", "Cyprus", "Czech Republic", "Democratic Republic of the Congo", "Denmark",
            "Djibouti", "Dominica", "Dominican Republic", "Ecuador", "Egypt", "El Salvador",
            "Equatorial Guinea", "Eritrea", "Estonia", "Eswatini", "Ethiopia", "Fiji", "Finland",
            "France", "Gabon", "Gambia", "Georgia", "Germany", "Ghana", "Greece", "Grenada",
            "Guatemala", "Guinea", "Guinea-Bissau", "Guyana", "Haiti", "Honduras", "Hong Kong",
            "Hungary", "Iceland", "India", "Indonesia", "Iran", "Iraq", "Ireland", "Israel",
            "Italy", "Ivory Coast", "Jamaica", "Japan", "Jordan", "Kazakhstan", "Kenya", "Kiribati",
            "Kosovo", "Kuwait", "Kyrgyzstan", "Laos", "Latvia", "Lebanon", "Lesotho", "Liberia",
            "Libya", "Liechtenstein", "Lithuania", "Luxembourg", "Macau", "Madagascar", "Malawi",
            "Malaysia", "Maldives", "Mali", "Malta", "Marshall Islands", "Mauritania", "Mauritius",
            "Mexico", "Micronesia", "Moldova", "Monaco", "Mongolia", "Montenegro", "Morocco",
            "Mozambique", "Myanmar", "Namibia", "Nauru", "Nepal", "Netherlands", "New Zealand",
            "Nicaragua", "Niger", "Nigeria", "North Korea", "North Macedonia", "Norway", "Oman",
            "Pakistan", "Palau", "Palestine", "Panama", "Papua New Guinea", "Paraguay", "Peru",
            "Philippines", "Poland", "Portugal", "Puerto Rico", "Qatar", "Romania", "Russia",
            "Rwanda", "Saint Kitts and Nevis", "Saint Lucia", "Saint Vincent and the Grenadines",
            "Samoa", "San Marino", "Sao Tome and Principe", "Saudi Arabia", "Senegal", "Serbia",
            "Seychelles", "Sierra Leone", "Singapore", "Slovakia", "Slovenia", "Solomon Islands",
            "Somalia", "South Africa", "South Korea", "South Sudan", "Spain", "Sri Lanka", "Sudan",
            "Suriname", "Sweden", "Switzerland", "Syria", "Taiwan", "Tajikistan", "Tanzania",
            "Thailand", "Timor-Leste", "Togo", "Tonga", "Trinidad and Tobago", "Tunisia", "Turkey",
            "Turkmenistan", "Tuvalu", "Uganda", "Ukraine", "United Arab Emirates", "United Kingdom",
            "United States", "Uruguay", "Uzbekistan", "Vanuatu", "Vatican City", "Venezuela",
            "Vietnam", "Yemen", "Zambia", "Zimbabwe"
    };

    /**
     * CountryAdapter reads this array at each index of COUNTRY_ARRAY_LIST, so both arrays must
     * keep the same order and this one must be at least as long. For example, index 0 pairs
     * "Afghanistan" with "93", and index 5 pairs "Antigua and Barbuda" with "1268", with no
     * separator after the leading 1. Codes repeat: Canada and the United States both have "1", and
     * Kazakhstan and Russia both have "7", so a code alone does not identify a country.
     */
    public static final String[] COUNTRY_CODE_ARRAY_LIST = {
            "93", "355", "213", "376", "244", "1268", "54", "374", "61", "43", "994", "1242", "973",
            "880", "1246", "375", "32", "501", "229", "975", "591", "387", "267", "55", "673",
            "359", "226", "257", "855", "237", "1", "238", "236", "235", "56", "86", "57", "269",
            "242", "506", "385", "53", "357", "420", "243", "45", "253", "1767", "1809", "593",
            "20", "503", "240", "291", "372", "268", "251", "679", "358", "33", "241", "220", "995",
            "49", "233", "30", "1473", "502", "224", "245", "592", "509", "504", "852", "36", "354",
            "91", "62", "98", "964", "353", "972", "39", "225", "1876", "81", "962", "7", "254",
            "686", "383", "965", "996", "856", "371", "961", "266", "231", "218", "423", "370",
            "352", "853", "261", "265", "60", "960", "223", "356", "692", "222", "230", "52", "691",
            "373", "377", "976", "382", "212", "258", "95", "264", "674", "977", "31", "64", "505",
            "227", "234", "850", "389", "47", "968", "92", "680", "970", "507", "675", "595", "51",
            "63", "48", "351", "1787", "974", "40", "7", "250", "1869", "1758", "1784", "685",
            "378", "239", "966", "221", "381", "248", "232", "65", "421", "386", "677", "252", "27",
            "82", "211", "34", "94", "249", "597", "46", "41", "963", "886", "992", "255", "66",
            "670", "228", "676", "1868", "216", "90", "993", "688", "256", "380", "971", "44", "1",
            "598", "998", "678", "379", "58", "84", "967", "260", "263"
    };
}
