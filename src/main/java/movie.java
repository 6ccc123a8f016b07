/*
 * Holds one movie's catalogue record: text details, cast, a flag for each genre, rating, running
 * time and check-out state, with the inherited Date value recording a date for the entry. The
 * constructors set that date in different ways: from the current time, from a millisecond value,
 * from a year, month and day, or copied from another record. Only the no-argument constructor also
 * fills month, year and numMonth, by parsing the Date's toString text in initDate. saveDate goes
 * the other way and resets the Date from year and numMonth.
 */
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

// a tag is an optional collection indentifier
class movie extends Date{
	
	String title;	
	String picFile;
	String posterLink;
	String location;
	String tag;
	boolean action;
	boolean adventure;
	boolean classic;
	boolean comedy;
	boolean crime;
	boolean custom;
	boolean factual;
	boolean drama;
	boolean family;
	boolean fantasy;
	boolean foreign;
	boolean musical;
	boolean mystery;
	boolean play;
	boolean romance;
	boolean romanticComedy;
	boolean scienceFiction;
	boolean sports;
	boolean suspense;
	boolean war;
	boolean western;
	int stars;                // numbers represet RATING
	int year;
	int numMonth;
	int yearProduced;
	int mins;
	String month;	
	String director;
	String cast1;
	String cast2;
	String cast3;
	String cast4;  
	String cast5;
	String rating;
	String plotSummary;
	String movieLink;
	String country;		
	boolean selected;
	boolean tagged;
	boolean checkedOut;
	boolean invalidPic = false;	
	
	public movie(){
		setTime(new java.util.Date().getTime());
		initDate(toString());	
		stars = 0;					// default rating
		tag = "";					// default tag
		location = "";					// default checkOut  
		picFile = "";
		title = "";
		director = "";
		plotSummary = "";
		rating = "";
		cast5 = "";
		cast4 = "";
		cast3 = "";
		cast2 = "";
		cast1 = "";
		// Defaults until real details are filled in: production year 1800, zero minutes, the IMDb
		// home page and USA.
		yearProduced = 1800;
		mins = 0;
		movieLink = "http://www.imdb.com";
		country = "USA";
	}
	
	/**
	 * Copies the date and each field; the String fields refer to the same String objects as
	 * toCopy, which cannot change since String is immutable.
	 */
	public movie(movie toCopy){				
		setTime(toCopy.getTime());
		this.title = toCopy.title;				
		this.picFile = toCopy.picFile;
		this.location = toCopy.location;	
		this.tag = toCopy.tag;
		this.posterLink = toCopy.posterLink;
		this.action = toCopy.action;
		this.adventure = toCopy.adventure;
		this.classic = toCopy.classic;
		this.comedy = toCopy.comedy;
		this.crime = toCopy.crime;
		this.custom = toCopy.custom;
		this.factual = toCopy.factual;
		this.drama = toCopy.drama;
		this.family = toCopy.family;
		this.fantasy = toCopy.fantasy;
		this.foreign = toCopy.foreign;
		this.musical = toCopy.musical;
		this.mystery = toCopy.mystery;
		this.play = toCopy.play;
		this.romance = toCopy.romance;
		this.romanticComedy = toCopy.romanticComedy;
		this.scienceFiction = toCopy.scienceFiction;
		this.sports = toCopy.sports;
		this.suspense = toCopy.suspense;
		this.war = toCopy.war;
		this.western = toCopy.western;
		this.stars = toCopy.stars;
		this.year = toCopy.year;
		this.numMonth = toCopy.numMonth;
		this.yearProduced = toCopy.yearProduced;
		this.mins = toCopy.mins;
		this.month = toCopy.month;
		this.director = toCopy.director;
		this.cast1 = toCopy.cast1;
		this.cast2 = toCopy.cast2;
		this.cast3 = toCopy.cast3;
		this.cast4 = toCopy.cast4;
		this.cast5 = toCopy.cast5;
		this.rating = toCopy.rating;
		this.plotSummary = toCopy.plotSummary;
		this.movieLink = toCopy.movieLink;
		this.country = toCopy.country;
		this.selected = toCopy.selected;
		this.tagged = toCopy.tagged;		
		this.checkedOut = toCopy.checkedOut;
		this.invalidPic = toCopy.invalidPic;	
	}
	
	/**
	 * initDate is not called here, so year and numMonth stay 0 and month stays null.
	 */
	public movie(long theDate){
		setTime(theDate);
		tag = "";					// default tag
		location = "";					// default checkOut  
		picFile = "";
		title = "";
		director = "";
		plotSummary = "";
		rating = "";
		cast5 = "";
		cast4 = "";
		cast3 = "";
		cast2 = "";
		cast1 = "";
		yearProduced = 1800;
		mins = 0;
		movieLink = "http://www.imdb.com";
		country = "USA";
	}

	public movie(int year, int month, int day, String name, String file){
		// GregorianCalendar months start at 0, so month 3 becomes index 2, which it reads as
		// March.
		setTime(new GregorianCalendar(year, month-1, day).getTimeInMillis());	
		tag = "";					// default tag
		location = "";					// default checkOut  
		picFile = "";
		title = "";
		director = "";
		plotSummary = "";
		rating = "";
		cast5 = "";
		cast4 = "";
		cast3 = "";
		cast2 = "";
		cast1 = "";
		title = name;
		picFile = file;
		yearProduced = 1800;
		mins = 0;
		movieLink = "http://www.imdb.com";
		country = "USA";			
	}
	
	// Checks in and out a movie
	void setLocation(String loc){		
		// A null reference, the text "null" in any case, or an empty string means checked in. Any
		// other text is taken as the location and marks the movie checked out.
		if(loc == null || loc.compareToIgnoreCase("null") == 0 || loc.compareToIgnoreCase("") == 0){
			location = "";
			checkedOut = false;
		}else{
			location = loc;
			checkedOut = true;
		}		
	}
	
	// Sets the date to the first day of the stored year and month
	void saveDate(){
		// numMonth is 1-based, so it is shifted down by one. A numMonth of 13 from an unmatched
		// month name becomes index 12, which the default lenient calendar rolls into January of
		// the next year.
		setTime(new GregorianCalendar(year, numMonth-1, 1).getTimeInMillis());
	}
		
	void printMovie(){
		System.out.println("YEAR SET TO: " + year);
		System.out.println("MONTH SET TO: " + month + "(" + numMonth + ")");
		System.out.println(title + " -- created on " + this + ", and the picFile is '" + picFile + "'");
	}	
	
	void initDate(String toBeParsed){
		// Expects the Date.toString layout of six space-separated tokens: day of week, month, day,
		// time, zone and year. Fewer tokens make nextToken throw NoSuchElementException, and a
		// non-numeric last token makes parseInt throw NumberFormatException.
		StringTokenizer fin = new StringTokenizer(toBeParsed, " ");
		
		// Day of week skipped
		fin.nextToken();		
		
		// Month read in		
		month = fin.nextToken();
			
		// Day read in				
		fin.nextToken();		
		
		// Time read in
		fin.nextToken();
		
		// Time zone read in
		fin.nextToken();
		
		// Year read in
		year = Integer.parseInt(fin.nextToken());		
		
		// 13 is kept when the month token matches none of the twelve English abbreviations.
		numMonth = 13;
		if(month.compareToIgnoreCase("jan") == 0)
			numMonth = 1;
		else if(month.compareToIgnoreCase("feb") == 0)
			numMonth = 2;
		else if(month.compareToIgnoreCase("mar") == 0)
			numMonth = 3;
		else if(month.compareToIgnoreCase("apr") == 0)
			numMonth = 4;
		else if(month.compareToIgnoreCase("may") == 0)
			numMonth = 5;
		else if(month.compareToIgnoreCase("jun") == 0)
			numMonth = 6;
		else if(month.compareToIgnoreCase("jul") == 0)
			numMonth = 7;
		else if(month.compareToIgnoreCase("aug") == 0)
			numMonth = 8;
		else if(month.compareToIgnoreCase("sep") == 0)
			numMonth = 9;
		else if(month.compareToIgnoreCase("oct") == 0)
			numMonth = 10;
		else if(month.compareToIgnoreCase("nov") == 0)
			numMonth = 11;
		else if(month.compareToIgnoreCase("dec") == 0)
			numMonth = 12;
		
	}
	
}
