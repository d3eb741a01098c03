/*
 * Persists a best score with its name, plus two on/off settings, in MIDP record stores whose names
 * are built from the class name of owner.parent. Every record is a true boolean followed by an int
 * or a UTF string, and each reader skips the boolean before reading the value. Saves put the new
 * records into a freshly created store so they get ids 1 and 2 again, the ids the loaders read.
 * GetRecords and getSettings create missing stores, while saveRecords and saveSettings open with
 * create false and write nothing when their store is absent, so a load must come first.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class GameDataManager 
{
	GameCanvas owner;
	
	/**
	 * Record ids for the score and the name; the defaults match the ids a new store hands out to
	 * its first two records, and each save reassigns them from addRecord. scoreid is also the id
	 * used to read and write the settings stores.
	 */
	static int nameid=2,scoreid=1;
	
	String nameStr="",nameval;
	int scoreval;
	boolean moving=false;
	static RecordStore recordset;
	byte namedata[];
	byte scoredata[];
static String RSNAME;
char[][]chars;
boolean movedown;
static RecordStore recordsettings;
static String SoundSettingsDb="ste";
static String VibrationSettingsDb="ste";
	/**
	 * Only fixes the three store names; no store is opened here, so the load methods must run
	 * before any stored value is in the canvas fields.
	 */
	GameDataManager(GameCanvas owner1)
	{
		owner=owner1;
	
			RSNAME=owner.parent.getClass().getName()+"Dataxxyy1WWWEEE";
		
SoundSettingsDb=owner.parent.getClass().getName()+"SNDsettings";
VibrationSettingsDb=owner.parent.getClass().getName()+"VBRsettings";

	}
	
	// to get records
	
public void GetRecords()
{
	try
	{
		// open the recordstore
		recordset = RecordStore.openRecordStore(RSNAME, true);
	
		
		int nor=recordset.getNumRecords();
		// An empty store means nothing was saved yet, so the else branch resets the shared best
		// name to null and the score to 0.
		if(nor>0)
		{
			System.out.println("no of rec :"+nor);

			scoredata = recordset.getRecord(scoreid);
	    	               
			
			DataInputStream in1 = new DataInputStream(new ByteArrayInputStream(scoredata));
			
			// Skips the leading flag that saveRecords writes as true; the score int follows it.
			in1.readBoolean();
			
			
			owner.rscore = in1.readInt();

			
		namedata = recordset.getRecord(nameid);
			
	                DataInputStream in = new DataInputStream(new ByteArrayInputStream(namedata));
	               
	                in.readBoolean();

	             
	                GameCanvas.rname = in.readUTF();
	               

		}
		else
		{
			GameCanvas.rname=null;
			owner.rscore=0;
		}
		
		
		
		recordset.closeRecordStore();
	}
	
	catch(RecordStoreException  e)
	{
		System.out.println("ERROR"+e);
		// A record that cannot be read leaves the store open; closing it lets the next save
		// delete and recreate it.
		try
		{
			recordset.closeRecordStore();
		}
		catch(Exception e1)
		{
		}
	}
	
	catch(IOException im)
	{
	     	System.out.println("ERROR1"+im);	
	
	}
}

public void saveRecords()
{
	// The score comes from the canvas and the name from nameStr, which the midlet fills from its
	// text field before calling here.
	int lscore=owner.rscore;
	nameval=nameStr;
	try
	{
		recordset = RecordStore.openRecordStore(RSNAME, false);
	
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            DataOutputStream dout = new DataOutputStream(bout);
            ByteArrayOutputStream bout1 = new ByteArrayOutputStream();
            DataOutputStream dout1 = new DataOutputStream(bout1);
            
            try 
	    	{
	    		dout.writeBoolean(true);
	    		dout.writeUTF(nameval);
	    		namedata = bout.toByteArray();
	            
	    		  dout1.writeBoolean(true);
                  dout1.writeInt(lscore);
                  scoredata = bout1.toByteArray();
                  
		
		 
	    					
			// On an empty store the first two ids handed out are 1 and 2, so score gets 1 and name
			// gets 2.
			if(recordset.getNumRecords()==0)
	    	        {
	    					scoreid=recordset.addRecord(scoredata, 0, scoredata.length );
	    					nameid=recordset.addRecord(namedata, 0, namedata.length );
	    	        }
	    			else
	    	   		{
	    					// recreate the store so it holds only the new entry
	    					recordset.closeRecordStore();
	    					// Deleting and recreating drops the old pair; adding to the old store
	    					// would give ids 3 and 4 and keep the old records. Example: after this
	    					// path the ids are 1 and 2 again.
	    					RecordStore.deleteRecordStore(RSNAME);
	    					recordset = RecordStore.openRecordStore(RSNAME, true);
	    					
	    			      	
	    			      	scoreid=recordset.addRecord(scoredata, 0, scoredata.length );
	    			      	nameid=recordset.addRecord(namedata, 0, namedata.length );
	    	   		}

			
	    	
	              // Reads both records back from the store into scoreval and nameval.
	              scoredata = recordset.getRecord(scoreid);
	    	               
			DataInputStream in1 = new DataInputStream(new ByteArrayInputStream(scoredata));
			
			in1.readBoolean();
			
			scoreval = in1.readInt();
			
			

			namedata = recordset.getRecord(nameid);
			
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(namedata));
               
                in.readBoolean();

             
                nameval = in.readUTF();
               

				        
			recordset.closeRecordStore();
			    
	    
	        }
		catch(IOException ie)
	    	{
	    	}
	}
	catch(RecordStoreNotFoundException  e)
	{
		
	}
	
	catch(RecordStoreException  e)
	{
		System.out.println("ERROR"+e);
	}
}

/**
 * dd picks the store: 0 writes SoundSettingsDb, which getSettings maps to sndEnable, and any other
 * value writes VibrationSettingsDb, mapped to vbrEnable. getSettings treats a stored val of 0 as
 * off and any other value as on.
 */
public void saveSettings(int dd,int val)
{
	try
	{
		if(dd==0)
			recordsettings = RecordStore.openRecordStore(SoundSettingsDb, false);
		else
			recordsettings = RecordStore.openRecordStore(VibrationSettingsDb, false);
	
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            DataOutputStream dout = new DataOutputStream(bout);
           
            
            try 
	    	{
	    		
	    		
	    		  dout.writeBoolean(true);
                  dout.writeInt(val);
                  scoredata = bout.toByteArray();
                  
		
		 
	    					
			if(recordsettings.getNumRecords()==0)
	    	        {
	    					scoreid=recordsettings.addRecord(scoredata, 0, scoredata.length );
	    					
	    	        }
	    			else
	    	   		{
	    			      // Recreates the store so its single record replaces the old one and gets
	    			      // id 1 again; the ternary picks the same name as the open above.
	    			      recordsettings.closeRecordStore();
	    					RecordStore.deleteRecordStore(dd==0 ? SoundSettingsDb : VibrationSettingsDb);
	    					recordsettings = RecordStore.openRecordStore(dd==0 ? SoundSettingsDb : VibrationSettingsDb, true);
	    					
	    			      	// Writes the new id into the shared scoreid, which GetRecords and
	    			      	// getSettings also use to fetch a record.
	    			      	scoreid=recordsettings.addRecord(scoredata, 0, scoredata.length );
	    	   		}

			
	    	
	              scoredata = recordsettings.getRecord(scoreid);
	    	               
			DataInputStream in1 = new DataInputStream(new ByteArrayInputStream(scoredata));
			
			in1.readBoolean();
			
			scoreval = in1.readInt();
			
				        
			recordsettings.closeRecordStore();
			    
	    
	        }
		catch(IOException ie)
	    	{
	    	}
	}
	catch(RecordStoreNotFoundException  e)
	{
		
	}
	
	catch(RecordStoreException  e)
	{
		System.out.println("ERROR"+e);
	}
}

/**
 * Loads the sound flag, then the vibration flag; a missing store is created empty and its flag
 * keeps its current value.
 */
public void getSettings()
{
	try
	{
		// open the recordstore
		
		
		recordsettings = RecordStore.openRecordStore(SoundSettingsDb, true);
	
		
		int nor=recordsettings.getNumRecords();
		if(nor>0)
		{

			// Each settings store holds one record, id 1 when written by saveSettings, fetched
			// here by the shared scoreid.
			scoredata = recordsettings.getRecord(scoreid);
	    	               
			
			DataInputStream in1 = new DataInputStream(new ByteArrayInputStream(scoredata));
			
			in1.readBoolean();
			
			int enabler = in1.readInt();
			
			// Example: a stored 0 turns sound off, while a stored 1 or 5 turns it on.
			if(enabler==0)
			GameCanvas.sndEnable=false;
			else
				GameCanvas.sndEnable=true;

		}
		
		
		recordsettings.closeRecordStore();
		
		// The sound store is closed before the vibration store is opened, since both use the same
		// static handle.
		recordsettings = RecordStore.openRecordStore(VibrationSettingsDb, true);
		
		
		nor=recordsettings.getNumRecords();
		if(nor>0)
		{

			scoredata = recordsettings.getRecord(scoreid);
	    	               
			
			DataInputStream in1 = new DataInputStream(new ByteArrayInputStream(scoredata));
			
			in1.readBoolean();
			
			int enable = in1.readInt();
			
			if(enable==0)
			GameCanvas.vbrEnable = false;
			else
				GameCanvas.vbrEnable = true;

		}
		System.out.println("Got the setings");
		
		recordsettings.closeRecordStore();
	}
	
	catch(RecordStoreException  e)
	{
		System.out.println("ERROR"+e);
		
	}
	
	catch(IOException im)
	{
	     	System.out.println("ERROR1"+im);	
	
	}
}
}
