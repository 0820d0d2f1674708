/*
 * Serves as the MIDlet entry point and screen navigator for the golf game: it registers itself
 * with Nav, shows each screen through Nav, and holds the score and level state carried between
 * levels. On the first start it applies defaults. When the one-argument Nav.show returns null, it
 * loads the high score and shows the logo. The high score is kept as one int in the record store
 * named "HIGH SCORE".
 */
package unnamed;

import a.Nav;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Golf extends MIDlet {
	
	/**
	 * 1000 after init; replaced by loadHighScore when a stored value can be read.
	 */
	public int highScore;
	/**
	 * Set from the canvas score when a level's goals are all met, so the score carries into the
	 * next level.
	 */
	public int carriedScore;
	public int level;
	public Loader loader;
	public GolfCanvas canvas;
	private boolean menuCreated;
	public MenuList menu;
	/**
	 * 0 after init; GameThread sets it to 1 on both level completion and game over.
	 */
	public int mode;
	/**
	 * Defaults 2 and 3 from init; on level completion GameThread overwrites them with the canvas's
	 * goalsLimit and shotsLimit.
	 */
	public int levels;
	public int maxLevels;

	public Golf(){
		Nav.midlet = this;
	}
	private boolean firstLaunch=true;
	public void init(){
		highScore = 1000;
		menuCreated = false;
		mode = 0;
		levels = 2;
		maxLevels = 3;
	}
	/**
	 * startApp can run again after a pause, so defaults are applied only once and the score and
	 * level survive a resume.
	 */
	public void start(){
		if (firstLaunch){
			firstLaunch=false;
			init();
		}
		if (Nav.show(Display.getDisplay(this))==null){
			loadHighScore();
			Nav.show(Display.getDisplay(this),new Logo(this));
		}
	}
	public void startApp() {
		start();
	}

	public void pauseApp() {

	}

	public void destroyApp(boolean arg0) {
		Nav.quit();
	}

	public void showAbout() {
		Nav.show(Display.getDisplay(this),new About(this));
	}

	public void showMenu() {
		ensureMenu();
		menu.startSound();
		Nav.show(Display.getDisplay(this),menu);
	}
	/**
	 * Synchronized so at most one MenuList is ever built; later calls reuse it and its sound.
	 */
	synchronized private void ensureMenu(){
		if (menuCreated==false){
			menu=new MenuList(this);
			menuCreated=true;}
	}

	/**
	 * Both play methods set the static Loader.nextScreen before begin and need showLoader to have
	 * created loader first.
	 */
	public void playFirst() {
		Loader.nextScreen=1;
		loader.begin();

	}

	public void playSecond() {
		Loader.nextScreen=2;
		loader.begin();
	}

	public void exitGame() {
		menu.stopSound();
		destroyApp(true);
		Nav.quit();
	}

	public void menuWithGc() {
		Nav.show(Display.getDisplay(this),menu);
		System.gc();
	}

	public void showHelp() {
		Nav.show(Display.getDisplay(this),new help(this));
	}

	public void showHighScores() {
		Nav.show(Display.getDisplay(this),new highScoreScreen(this));
	}

	public void returnToMenu() {
		Nav.show(Display.getDisplay(this),menu);
	}

	public void showSettings() {
		Nav.show(Display.getDisplay(this),new Settings(this));

	}

	/**
	 * Resumes the canvas held by the current loader, then displays the canvas field.
	 */
	public void resumeCanvas() {
		loader.canvas.resume();
		Nav.show(Display.getDisplay(this),canvas);
	}
	public void showLoader(){
		loader= new Loader(this);
		Nav.show(Display.getDisplay(this),loader);
	}
	public void showSplash(){
		Nav.show(Display.getDisplay(this),new SplashScreen(this));
	}
	public void showOver(){
		Over over=new Over(this);
		Nav.show(Display.getDisplay(this),over);
	}
	/**
	 * Reads record 1 as a big-endian int. If the store is missing or the read fails, the catch
	 * stores the current highScore, 1000 after init, so the store exists from then on.
	 */
	public int loadHighScore() {
		RecordStore store=null;
		try{
			store=RecordStore.openRecordStore("HIGH SCORE", false);        			
			byte data[] = store.getRecord(1);

			ByteArrayInputStream bas = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream (bas);

			highScore=dis.readInt();

			bas.close();
			dis.close();
			store.closeRecordStore();
		}

		catch(Exception e){
			// no stored score yet: store the current one
			saveHighScore(highScore);

		}

		return highScore;
	}

	/**
	 * Opens or creates the store. An empty store gets the value through addRecord, and the first
	 * record added gets id 1; otherwise record 1 is overwritten. Failures are dropped silently.
	 */
	public void saveHighScore(int highScore){
		RecordStore store=null;

		try{
			store=RecordStore.openRecordStore("HIGH SCORE", true);


			int recordId;
			if(store.getNumRecords() == 0){
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				DataOutputStream dataStream=new DataOutputStream(byteStream);    

				dataStream.writeInt(highScore);


				byte recData[];
				recData=byteStream.toByteArray();
				recordId=store.addRecord(recData, 0, recData.length);
				byteStream.close();
				dataStream.close(); 

			}

			else
			{
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				DataOutputStream dataStream=new DataOutputStream(byteStream);    

				dataStream.writeInt(highScore);


				byte recData[];
				recData=byteStream.toByteArray();
				recordId=1;
				store.setRecord(recordId, recData, 0, recData.length);


				byteStream.close();
				dataStream.close(); 
			}
			store.closeRecordStore();
		}
		catch(Exception e){
		}
	}
}
