/*
 * Records integer class ids and dispatches them to per-class reset hooks. Each class's static
 * initializer calls regClass with its id, which appends it to staticvector in class-load order,
 * and the vector is passed to the Stack superclass when an instance is made. cinitclones(i) calls
 * that id's cinitclone to rebuild its static state, and clears(i) calls its clears to drop it. The
 * same id selects the same class in both switches, as 13 does for Missile and 25 for GameObject.
 */
package game;

import MrAn.WorkerThread;
import main.GameMidlet;
import main.MainCanvas;

import java.util.Vector;

import lib.Stack;
import unnamed.GameCanvas;
import unnamed.GameUtils;
import unnamed.LanguageTask;
import unnamed.ServerConnection;

public final class Static extends Stack {
	
	/**
	 * Filled before any instance exists: calling regClass initializes this class first, so the
	 * vector is ready for the first id. Repeated ids are kept, not merged.
	 */
	private static Vector staticvector = new Vector();
	
	/**
	 * Every instance hands the Stack constructor the one static vector rather than a new list.
	 */
	public Static(){
		super(staticvector);
	}
	
	/**
	 * Boxes the id into an Integer because Vector holds objects; the order of entries is the order
	 * in which the calls were made.
	 */
	public static void regClass(int i){
		staticvector.addElement(new Integer(i));
	}
	
	/**
	 * Ids run 0 to 59; any other value matches no case and does nothing. Each call reruns a
	 * class's setup, so 25 recreates GameObject's four lists empty, discarding whatever objects
	 * they held.
	 */
	public final void cinitclones(int i){
		switch(i){
		case 0:
			StaticSlot0.cinitclone();
			break;
		case 1:
			StaticSlot1.cinitclone();
			break;
		case 2:
			StaticSlot2.cinitclone();
			break;
		case 3:
			StaticSlot3.cinitclone();
			break;
		case 4:
			Actor.cinitclone();
			break;
		case 5:
			StaticSlot5.cinitclone();
			break;
		case 6:
			StaticSlot6.cinitclone();
			break;
		case 7:
			StaticSlot7.cinitclone();
			break;
		case 8:
			StaticSlot8.cinitclone();
			break;
		case 9:
			WorkerThread.cinitclone();
			break;
		case 10:
			GameCanvas.cinitclone();
			break;
		case 11:
			ServerConnection.cinitclone();
			break;
		case 12:
			StaticSlot12.cinitclone();
			break;
		case 13:
			// Rebuilds Missile's trails and lookup tables and resets shotCount to 1.
			Missile.cinitclone();
			break;
		case 14:
			StaticSlot14.cinitclone();
			break;
		case 15:
			StaticSlot15.cinitclone();
			break;
		case 16:
			StaticSlot16.cinitclone();
			break;
		case 17:
			StaticSlot17.cinitclone();
			break;
		case 18:
			StaticSlot18.cinitclone();
			break;
		case 19:
			StaticSlot19.cinitclone();
			break;
		case 20:
			GameUtils.cinitclone();
			break;
		case 21:
			StaticSlot21.cinitclone();
			break;
		case 22:
			StaticSlot22.cinitclone();
			break;
		case 23:
			StaticSlot23.cinitclone();
			break;
		case 24:
			StaticSlot24.cinitclone();
			break;
		case 25:
			GameObject.cinitclone();
			break;
		case 26:
			StaticSlot26.cinitclone();
			break;
		case 27:
			StaticSlot27.cinitclone();
			break;
		case 28:
			MainCanvas.cinitclone();
			break;
		case 29:
			StaticSlot29.cinitclone();
			break;
		case 30:
			StaticSlot30.cinitclone();
			break;
		case 31:
			StaticSlot31.cinitclone();
			break;
		case 32:
			LanguageTask.cinitclone();
			break;
		case 33:
			StaticSlot33.cinitclone();
			break;
		case 34:
			StaticSlot34.cinitclone();
			break;
		case 35:
			StaticSlot35.cinitclone();
			break;
		case 36:
			StaticSlot36.cinitclone();
			break;
		case 37:
			GameMidlet.cinitclone();
			break;
		case 38:
			StaticSlot38.cinitclone();
			break;
		case 39:
			StaticSlot39.cinitclone();
			break;
		case 40:
			Assets.cinitclone();
			break;
		case 41:
			StaticSlot41.cinitclone();
			break;
		case 42:
			StaticSlot42.cinitclone();
			break;
		case 43:
			StaticSlot43.cinitclone();
			break;
		case 44:
			StaticSlot44.cinitclone();
			break;
		case 45:
			StaticSlot45.cinitclone();
			break;
		case 46:
			StaticSlot46.cinitclone();
			break;
		case 47:
			GameGraphics.cinitclone();
			break;
		case 48:
			StaticSlot48.cinitclone();
			break;
		case 49:
			StaticSlot49.cinitclone();
			break;
		case 50:
			StaticSlot50.cinitclone();
			break;
		case 51:
			MathUtil.cinitclone();
			break;
		case 52:
			StaticSlot52.cinitclone();
			break;
		case 53:
			SpriteDrawer.cinitclone();
			break;
		case 54:
			StaticSlot54.cinitclone();
			break;
		case 55:
			StaticSlot55.cinitclone();
			break;
		case 56:
			StaticSlot56.cinitclone();
			break;
		case 57:
			StaticSlot57.cinitclone();
			break;
		case 58:
			StaticSlot58.cinitclone();
			break;
		case 59:
			StaticSlot59.cinitclone();
			break;
		}
	}

	/**
	 * Uses the same id mapping as cinitclones; a class cleared here keeps null statics until its
	 * cinitclone runs again, so clears(13) followed by a missile update before cinitclones(13)
	 * would hit null tables.
	 */
	public final void clears(int i){
		switch(i){
		case 0:
			StaticSlot0.clears();
			break;
		case 1:
			StaticSlot1.clears();
			break;
		case 2:
			StaticSlot2.clears();
			break;
		case 3:
			StaticSlot3.clears();
			break;
		case 4:
			Actor.clears();
			break;
		case 5:
			StaticSlot5.clears();
			break;
		case 6:
			StaticSlot6.clears();
			break;
		case 7:
			StaticSlot7.clears();
			break;
		case 8:
			StaticSlot8.clears();
			break;
		case 9:
			WorkerThread.clears();
			break;
		case 10:
			GameCanvas.clears();
			break;
		case 11:
			ServerConnection.clears();
			break;
		case 12:
			StaticSlot12.clears();
			break;
		case 13:
			// Resets level to 0 and nulls Missile's trails and tables.
			Missile.clears();
			break;
		case 14:
			StaticSlot14.clears();
			break;
		case 15:
			StaticSlot15.clears();
			break;
		case 16:
			StaticSlot16.clears();
			break;
		case 17:
			StaticSlot17.clears();
			break;
		case 18:
			StaticSlot18.clears();
			break;
		case 19:
			StaticSlot19.clears();
			break;
		case 20:
			GameUtils.clears();
			break;
		case 21:
			StaticSlot21.clears();
			break;
		case 22:
			StaticSlot22.clears();
			break;
		case 23:
			StaticSlot23.clears();
			break;
		case 24:
			StaticSlot24.clears();
			break;
		case 25:
			// Nulls the four shared GameObject lists.
			GameObject.clears();
			break;
		case 26:
			StaticSlot26.clears();
			break;
		case 27:
			StaticSlot27.clears();
			break;
		case 28:
			MainCanvas.clears();
			break;
		case 29:
			StaticSlot29.clears();
			break;
		case 30:
			StaticSlot30.clears();
			break;
		case 31:
			StaticSlot31.clears();
			break;
		case 32:
			LanguageTask.clears();
			break;
		case 33:
			StaticSlot33.clears();
			break;
		case 34:
			StaticSlot34.clears();
			break;
		case 35:
			StaticSlot35.clears();
			break;
		case 36:
			StaticSlot36.clears();
			break;
		case 37:
			GameMidlet.clears();
			break;
		case 38:
			StaticSlot38.clears();
			break;
		case 39:
			StaticSlot39.clears();
			break;
		case 40:
			Assets.clears();
			break;
		case 41:
			StaticSlot41.clears();
			break;
		case 42:
			StaticSlot42.clears();
			break;
		case 43:
			StaticSlot43.clears();
			break;
		case 44:
			StaticSlot44.clears();
			break;
		case 45:
			StaticSlot45.clears();
			break;
		case 46:
			StaticSlot46.clears();
			break;
		case 47:
			GameGraphics.clears();
			break;
		case 48:
			StaticSlot48.clears();
			break;
		case 49:
			StaticSlot49.clears();
			break;
		case 50:
			StaticSlot50.clears();
			break;
		case 51:
			MathUtil.clears();
			break;
		case 52:
			StaticSlot52.clears();
			break;
		case 53:
			SpriteDrawer.clears();
			break;
		case 54:
			StaticSlot54.clears();
			break;
		case 55:
			StaticSlot55.clears();
			break;
		case 56:
			StaticSlot56.clears();
			break;
		case 57:
			StaticSlot57.clears();
			break;
		case 58:
			StaticSlot58.clears();
			break;
		// Last id handled; an id of 60 or more needs a new case in both switches.
		case 59:
			StaticSlot59.clears();
			break;
		}
	}

}
