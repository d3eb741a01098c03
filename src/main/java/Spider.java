/*
 * MIDlet entry point that shows LogoCanvas first, holds the game canvas in a static field once the
 * logo timer has it created, and owns the high score name form. Saving from the form stores the
 * entered name with the current score, reloads the records and returns to the game canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Spider extends MIDlet implements  CommandListener
{
	public static Display display;
 public static GameCanvas canvas = null;
 

 public static LogoCanvas  lg;
 private Form nameEntry_FORM;
 TextField  highScoreName_TF;
 private Command cmdSave;
 
 int tempvar=0;

 public Spider()
 {
	 display = Display.getDisplay(this);
	 lg = new LogoCanvas(this);

	  nameEntry_FORM = new Form("    High Score    ");                
	  
	  nameEntry_FORM.append("Please Enter Name");

	  // Names are limited to 10 characters of any input.
	  highScoreName_TF = new TextField("","",10, TextField.ANY);
	  
	  nameEntry_FORM.append(highScoreName_TF);
	  
	  // Save is given type BACK, the type commandAction tests for.
	  cmdSave = new Command("Save",Command.BACK,1);
	  
	 
	  nameEntry_FORM.addCommand(cmdSave);
	  
	
	  nameEntry_FORM.setCommandListener(this);
 }
 
 public void ShowForm()
 {
	 display.setCurrent(nameEntry_FORM);
 }
 
 public void commandAction(Command cmd, Displayable arg1) 
 {
if (cmd.getCommandType() == Command.BACK)
	{
	
	// If the state is already 5, the press only moves to state 2 without saving; otherwise the
	// name is saved, the records are reloaded into the canvas fields and the state becomes 5.
	// Either way the game canvas is shown again.
	if(GameCanvas.gameState==5)
	{
		GameCanvas.gameState = 2;
		canvas.keyboardmode=false;
	}
	else
	{
	
		GameCanvas.gdm.nameStr = highScoreName_TF.getString(); 
		
				
		GameCanvas.gdm.saveRecords();
		
		GameCanvas.gdm.GetRecords();
		
		GameCanvas.gameState=5;
		canvas.keyboardmode=false;
		
	}
	}
display.setCurrent(canvas);
	
	System.gc();
	
 }
 /**
  * Called from the LogoCanvas timer task once the logo has loaded.
  */
 public void CreateGameCanvas()
 {
	 canvas = new  GameCanvas(this);
 }

 protected void startApp()
 {
      display.setCurrent(lg);
 }

 protected void pauseApp() {}

 protected void destroyApp(boolean unconditional)
 {
     display.setCurrent(null);
 }

 public void exitMIDlet()
 {
    destroyApp(true);
    notifyDestroyed();
 }

}
