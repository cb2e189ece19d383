/*
 * Builds a screen that lists apps, each with a store button and, for some, a pro button. onCreate
 * first reads the launch extras to pick the store link prefix and, if allowed, a theme from shared
 * preferences. It then fills five parallel lists with one entry per app and hands them to
 * AppListAdapter on a vertical RecyclerView. The same index across the lists describes one app, so
 * entries must be appended to every list in the same order.
 */
package com.RalriNor.MoreAppsByDeveloper;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.RalriNor.resources.ResourceIds;

import java.util.ArrayList;

public class MoreAppsByDeveloperActivity extends Activity 
{
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    ArrayList<String> titles;
    ArrayList<String> descriptions;
    ArrayList<Integer> icons;
    ArrayList<String> storeLinks;
    ArrayList<String> proLinks;
    ArrayList names;
    /**
     * Chooses the store link prefix in onCreate and stays false unless the launch extras name the
     * matching store.
     */
    boolean amazonStore = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// Extras are null when the activity is started without any; then the default prefix is
    	// kept and no theme is set here.
    	Bundle b = getIntent().getExtras();
    	if (b != null)
    	{
    		// Calling equalsIgnoreCase on the literal means a missing extra, which comes back as
    		// null, gives false instead of throwing; the name matches in any letter case.
    		if ("Amazon".equalsIgnoreCase(b.getString("Application Store")))
	    		amazonStore = true;
	        // The preference is read only when the caller says user themes are supported; a
	        // missing boolean reads as false.
	        if (b.getBoolean("IsUserDefinedThemeSupported") == true)
	        {
        		// The stored value is a string with "0" as the default when unset, and any value
        		// other than "1" or "2", including "0", selects the default theme.
        		String theme = PreferenceManager.getDefaultSharedPreferences(this).getString("preferences_my_theme", "0");
				if (theme.equals("1"))
					setTheme(ResourceIds.themeSetting1);
				else if (theme.equals("2"))
					setTheme(ResourceIds.themeSetting2);
				else
					setTheme(ResourceIds.themeDefault);
	        }
    	}
    	// setTheme runs before super.onCreate and setContentView so that the chosen theme is in
    	// place when the layout is inflated; calling it later would leave the views already
    	// styled.
    	super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityLayout);
        // setTitle takes a string resource id and sets the label shown for this activity.
        setTitle(StringIds.moreAppsTitle);
		// Every store and pro link below is this prefix followed by a package id, so the store
		// choice changes all links at once.
		String fullPath = "market://details?id=";
    	if (amazonStore)
    		fullPath = "http://www.amazon.com/gp/mas/dl/android?p=";
 
        names = new ArrayList();
        // These five lists are parallel: each app block appends one item to every list, so index
        // 3, for example, is the fourth block in all five. Skipping an add in one list shifts
        // every later link onto the wrong card.
        titles = new ArrayList<String>();
        descriptions = new ArrayList<String>();
        icons = new ArrayList<Integer>();
        storeLinks = new ArrayList<String>();
        proLinks = new ArrayList<String>();
        
        // getString resolves the text now, so the adapter holds plain strings rather than resource
        // ids, while icons stay as drawable ids for setImageResource.
        titles.add(getString(StringIds.bizVizAutoTitle));
        descriptions.add(getString(StringIds.bizVizAutoDescription));
        icons.add(DrawableIds.bizVizAutoIcon);
        storeLinks.add(fullPath + "com.SampleStudio.BizVizAuto");
        // An empty pro link marks an app with no pro version; the adapter hides its pro button and
        // the pro listener ignores clicks on it.
        proLinks.add("");
        
        titles.add(getString(StringIds.drawNamesTitle));
        descriptions.add(getString(StringIds.drawNamesDescription));
        icons.add(DrawableIds.drawNamesIcon);
        storeLinks.add(fullPath + "com.SS_DrawNamesFromHat.DrawNames");
        // A non-empty pro link shows the pro button; here it is the prefix plus the package id
        // with a .Pro suffix.
        proLinks.add(fullPath + "com.SS_DrawNamesFromHat.DrawNames.Pro");
        
        titles.add(getString(StringIds.goThereTitle));
        descriptions.add(getString(StringIds.goThereDescription));
        icons.add(DrawableIds.goThereIcon);
        storeLinks.add(fullPath + "com.SampleStudio.GoThere");
        proLinks.add("");
        
        titles.add(getString(StringIds.invoiceAutoTitle));
        descriptions.add(getString(StringIds.invoiceAutoDescription));
        icons.add(DrawableIds.invoiceAutoIcon);
        storeLinks.add(fullPath + "com.SampleStudio.InvoiceAuto");
        proLinks.add("");
        
        titles.add(getString(StringIds.lottoLootTitle));
        descriptions.add(getString(StringIds.lottoLootDescription));
        icons.add(DrawableIds.lottoLootIcon);
        storeLinks.add(fullPath + "com.SampleStudio.LottoLoot");
        proLinks.add("");
            
        titles.add(getString(StringIds.myThoughtsTitle));
        descriptions.add(getString(StringIds.myThoughtsDescription));
        icons.add(DrawableIds.myThoughtsIcon);
        storeLinks.add(fullPath + "com.SampleStudio.myThoughts");
        proLinks.add("");
        
        titles.add(getString(StringIds.seekTitle));
        descriptions.add(getString(StringIds.seekDescription));
        icons.add(DrawableIds.seekIcon);
        storeLinks.add(fullPath + "com.SampleStudio.seek");
        proLinks.add("");
            
        titles.add(getString(StringIds.stopLightTitle));
        descriptions.add(getString(StringIds.stopLightDescription));
        icons.add(DrawableIds.stopLightIcon);
        storeLinks.add(fullPath + "com.SampleStudio.StopLight");
        proLinks.add("");
        
        titles.add(getString(StringIds.redCardTitle));
        descriptions.add(getString(StringIds.redCardDescription));
        icons.add(DrawableIds.redCardIcon);
        storeLinks.add(fullPath + "com.SampleStudio.redcard");
        proLinks.add("");
        
        // From this block on, every entry carries a pro link, so those cards show both buttons.
        titles.add(getString(StringIds.wheelOfDecisionTitle));
        descriptions.add(getString(StringIds.wheelOfDecisionDescription));
        icons.add(DrawableIds.wheelOfDecisionIcon);
        storeLinks.add(fullPath + "com.SampleStudio.WheelOfDecision");
        proLinks.add(fullPath + "com.SampleStudio.WheelOfDecision.Pro");
        
        titles.add(getString(StringIds.quotesAthletesTitle));
        descriptions.add(getString(StringIds.quotesAthletesDescription));
        icons.add(DrawableIds.quotesAthletesIcon);
        storeLinks.add(fullPath + "com.SampleStudio.QuotesAthletes");
        proLinks.add(fullPath + "com.SampleStudio.QuotesAthletes.Pro");
        
        titles.add(getString(StringIds.quotesBuddhaTitle));
        descriptions.add(getString(StringIds.quotesBuddhaDescription));
        icons.add(DrawableIds.quotesBuddhaIcon);
        storeLinks.add(fullPath + "com.SampleStudio.QuotesBuddha");
        proLinks.add(fullPath + "com.SampleStudio.QuotesBuddha.Pro");

        titles.add(getString(StringIds.chineseSayingsTitle));
        descriptions.add(getString(StringIds.chineseSayingsDescription));
        icons.add(DrawableIds.chineseSayingsIcon);
        storeLinks.add(fullPath + "com.Quotes.ChineseSayings");
        proLinks.add(fullPath + "com.Quotes.ChineseSayings.Pro");
        
        titles.add(getString(StringIds.confuciusQuotesTitle));
        descriptions.add(getString(StringIds.confuciusQuotesDescription));
        icons.add(DrawableIds.confuciusQuotesIcon);
        storeLinks.add(fullPath + "com.Quotes.ConfuciusQuotes");
        proLinks.add(fullPath + "com.Quotes.ConfuciusQuotes.Pro");
        
        titles.add(getString(StringIds.quotesFitnessTitle));
        descriptions.add(getString(StringIds.quotesFitnessDescription));
        icons.add(DrawableIds.quotesFitnessIcon);
        storeLinks.add(fullPath + "com.SampleStudio.QuotesFitness");
        proLinks.add(fullPath + "com.SampleStudio.QuotesFitness.Pro");
        
        titles.add(getString(StringIds.funnySexyTitle));
        descriptions.add(getString(StringIds.funnySexyDescription));
        icons.add(DrawableIds.funnySexyIcon);
        storeLinks.add(fullPath + "com.Quotes.FunnySexy");
        proLinks.add(fullPath + "com.Quotes.FunnySexy.Pro");
        
        titles.add(getString(StringIds.quotesGandhiTitle));
        descriptions.add(getString(StringIds.quotesGandhiDescription));
        icons.add(DrawableIds.quotesGandhiIcon);
        storeLinks.add(fullPath + "com.SampleStudio.QuotesGandhi");
        proLinks.add(fullPath + "com.SampleStudio.QuotesGandhi.Pro");

        titles.add(getString(StringIds.happinessTitle));
        descriptions.add(getString(StringIds.happinessDescription));
        icons.add(DrawableIds.happinessIcon);
        storeLinks.add(fullPath + "com.Quotes.Happiness");
        proLinks.add(fullPath + "com.Quotes.Happiness.Pro");
        
        titles.add(getString(StringIds.quotesIndiaTitle));
        descriptions.add(getString(StringIds.quotesIndiaDescription));
        icons.add(DrawableIds.quotesIndiaIcon);
        storeLinks.add(fullPath + "com.SampleStudio.QuotesIndia");
        proLinks.add(fullPath + "com.SampleStudio.QuotesIndia.Pro");
        
        titles.add(getString(StringIds.inspirationalTitle));
        descriptions.add(getString(StringIds.inspirationalDescription));
        icons.add(DrawableIds.inspirationalIcon);
        storeLinks.add(fullPath + "com.Quotes.Inspirational");
        proLinks.add(fullPath + "com.Quotes.Inspirational.Pro");
        
        titles.add(getString(StringIds.leadershipTitle));
        descriptions.add(getString(StringIds.leadershipDescription));
        icons.add(DrawableIds.leadershipIcon);
        storeLinks.add(fullPath + "com.Quotes.Leadership");
        proLinks.add(fullPath + "com.Quotes.Leadership.Pro");
        
        titles.add(getString(StringIds.quotesLifeTitle));
        descriptions.add(getString(StringIds.quotesLifeDescription));
        icons.add(DrawableIds.quotesLifeIcon);
        storeLinks.add(fullPath + "com.SampleStudio.QuotesLife");
        proLinks.add(fullPath + "com.SampleStudio.QuotesLife.Pro");
        
        titles.add(getString(StringIds.militaryQuotesTitle));
        descriptions.add(getString(StringIds.militaryQuotesDescription));
        icons.add(DrawableIds.militaryQuotesIcon);
        storeLinks.add(fullPath + "com.Quotes.MilitaryQuotes");
        proLinks.add(fullPath + "com.Quotes.MilitaryQuotes.Pro");
        
        titles.add(getString(StringIds.motivationalTitle));
        descriptions.add(getString(StringIds.motivationalDescription));
        icons.add(DrawableIds.motivationalIcon);
        storeLinks.add(fullPath + "com.Quotes.Motivational");
        proLinks.add(fullPath + "com.Quotes.Motivational.Pro");
        
        titles.add(getString(StringIds.parentingQuotesTitle));
        descriptions.add(getString(StringIds.parentingQuotesDescription));
        icons.add(DrawableIds.parentingQuotesIcon);
        storeLinks.add(fullPath + "com.Quotes.ParentingQuotes");
        proLinks.add(fullPath + "com.Quotes.Parenting.Pro");
        
        titles.add(getString(StringIds.positiveThinkingTitle));
        descriptions.add(getString(StringIds.positiveThinkingDescription));
        icons.add(DrawableIds.positiveThinkingIcon);
        storeLinks.add(fullPath + "com.SampleStudio.QuotesPositiveThinking");
        proLinks.add(fullPath + "com.SampleStudio.QuotesPositiveThinking.Pro");
        
        titles.add(getString(StringIds.selfImprovementTitle));
        descriptions.add(getString(StringIds.selfImprovementDescription));
        icons.add(DrawableIds.selfImprovementIcon);
        storeLinks.add(fullPath + "com.SampleStudio.QuotesSelfImprovement");
        proLinks.add(fullPath + "com.Quotes.SelfImprovement.Pro");
        
        titles.add(getString(StringIds.sportsTitle));
        descriptions.add(getString(StringIds.sportsDescription));
        icons.add(DrawableIds.sportsIcon);
        storeLinks.add(fullPath + "com.Quotes.Sports");
        proLinks.add(fullPath + "com.Quotes.Sports.Pro");
        
        // This last block makes 29 entries, which is the item count getItemCount reports from
        // titles.
        titles.add(getString(StringIds.quotesWeightLossTitle));
        descriptions.add(getString(StringIds.quotesWeightLossDescription));
        icons.add(DrawableIds.quotesWeightLossIcon);
        storeLinks.add(fullPath + "com.SampleStudio.QuotesWeightLoss");
        proLinks.add(fullPath + "com.SampleStudio.QuotesWeightLoss.Pro");
      
        // The RecyclerView comes from the layout set above, so this lookup must follow
        // setContentView.
        recyclerView = (RecyclerView) findViewById(ViewIds.appList);

        // Fixed size tells RecyclerView that item changes do not change its own size; the lists
        // are filled once here and this class does not change them afterwards.
        recyclerView.setHasFixedSize(true);
        // A LinearLayoutManager built with only a context lays the cards out in one vertical
        // scrolling column.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // The adapter keeps these same list objects, not copies, and uses this activity as the
        // context that starts the link intents.
        adapter = new AppListAdapter(this, titles, descriptions, icons, storeLinks, proLinks);
        recyclerView.setAdapter(adapter);
    }

}
