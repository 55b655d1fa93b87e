package com.ibm.common.tequila;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import java.util.zip.CRC32;

public class DictItem
{
    private String  iKey;
    private String  iVal;
    private Vector  iList    = null;
    private boolean isList   = false;

    // ------------------------------------------------------------------------
    // constructor
    // ------------------------------------------------------------------------
    public DictItem(String pKey, String pVal)
    {
        iKey    = pKey;
        iVal    = pVal;
    }

    public DictItem(DictItem pDictItem)
    {
        // The new item shares the argument's entry Vector; copy() gives an independent tree.
        replace(pDictItem);
    }

    // ------------------------------------------------------------------------
    // copy
    // ------------------------------------------------------------------------
    public DictItem copy()
    {
        // isList is set before children are added, so children of a list copy take the list's key.
        DictItem dictProperty = new DictItem(iKey, iVal);
        dictProperty.isList = isList;
        if (iList != null)
        {
            dictProperty.iList = new Vector(20, 200);
            for (int i = 0; i < iList.size(); i++)
            {
                DictItem d = (DictItem)iList.elementAt(i);
                dictProperty.addItem(d.copy());
            }
        }
        return dictProperty;
    }

    // ------------------------------------------------------------------------
    // replace an object
    // ------------------------------------------------------------------------
    public void replace(DictItem pDictItem)
    {
        // Both objects end up sharing one Vector. With no list of its own, this item adopts the
        // argument's Vector; otherwise it refills its own and points the argument at it. Later
        // changes through either object show in both, and the argument gets a Vector if it had
        // none.
        if (pDictItem.iList == null)
            pDictItem.iList = new Vector(20, 200);

        if (iList == null)
            iList = pDictItem.iList;
        else if (pDictItem.iList != iList)
        {
            iList.removeAllElements();
            for (int i = 0; i < pDictItem.iList.size(); i++)
                iList.addElement(pDictItem.iList.elementAt(i));
            pDictItem.iList = iList;
        }

        iKey     = pDictItem.iKey;
        iVal     = pDictItem.iVal;
        isList   = pDictItem.isList;
    }

    // ------------------------------------------------------------------------
    // replace a list item identified by its value
    // - returns true if item was updated; false if item not found
    // ------------------------------------------------------------------------
    public boolean replaceListItem(DictItem pListItem)
    {
        // Matches by the new item's value, not its key, ignoring case; only the first match is
        // replaced.
        String      key     = pListItem.getVal();
        int         idx     = getItemIndex(key);
        boolean     replace = idx >= 0;

        if (replace)
                iList.setElementAt(pListItem, idx);

        return replace;
    }

    // ------------------------------------------------------------------------
    // get length of serialized object (length of file version, in characters)
    // - the length calculation includes the line feed characters
    // ------------------------------------------------------------------------
    public int getDictLength(int pLevel)
    {
        // pLevel is the prefix length of this item's own line, 0 at top. Each child line counts
        // prefix, key, '=', value and '\n'. For example, a top-level "a=b" raises pLevel to 1 and
        // counts 1+1+1+1 = 4, the length of "a=b\n". Lists add no level, as in saveItems.
        int len = 0;

        if (!isList)
            pLevel++;

        if (iList != null)
        {
            for (int i = 0; i < iList.size(); i++)
            {
                DictItem dictItem = (DictItem)iList.elementAt(i);

                if (!dictItem.isList)
                        len += dictItem.iKey.length()+dictItem.iVal.length()+pLevel + 1;

                if (dictItem.iList != null)
                        len += dictItem.getDictLength(pLevel);
            }
        }
        return len;
    }

    // ------------------------------------------------------------------------
    // set property for this object
    // ------------------------------------------------------------------------
    public void setVal(String pPropVal)
    {
        // Values are stored trimmed.
        iVal   = pPropVal.trim();
    }

    public void setVal(String pPropName, String pPropVal)
    {
        // Action 2 creates a missing entry, so setting a new name adds it.
        DictItem dictItem = lookupItem(pPropName, 2);
        dictItem.setVal(pPropVal);
    }

    public void setVal(String pPropName, boolean pPropVal)
    {
        setVal(pPropName, new String(""+pPropVal));
    }

    public void setVal(String pPropName, int pPropVal)
    {
        setVal(pPropName, String.valueOf(pPropVal));
    }

    public void setVal(String pPropName, long pPropVal)
    {
        setVal(pPropName, String.valueOf(pPropVal));
    }

    public String getKey()
    {
        return iKey;
    }

    public String getVal()
    {
        return iVal;
    }

    public String getVal(String pPropName)
    {
        // A missing name gives "" and is not created, since action 1 only looks up.
        String          propVal = "";
        DictItem dictItem  = lookupItem(pPropName, 1);
        if (null != dictItem)
                propVal      = dictItem.getVal();
        return propVal;
    }

    public boolean getBval(String pPropName)
    {
        String propVal = getVal(pPropName);
        // Only "true" or "t" in any case, or "1", count as true; a missing name gives "" and so
        // false.
        boolean bVal =  propVal.equalsIgnoreCase("true") ||
                propVal.equalsIgnoreCase("t")    ||
                propVal.equals("1");
        return bVal;
    }

    public int getIval(String pPropName)
    {
        return toInt(getVal(pPropName));
    }

    public long getLval(String pPropName)
    {
        return toLong(getVal(pPropName));
    }

    public String[] getAval(String pPropName)
    {
        return toList(getVal(pPropName), ',');
    }

    public DictItem getDict(String pDictName)
    {
        DictItem dictItem = null;
        // A list gives null; otherwise a missing entry is created.
        if (!isList)
                dictItem = lookupItem(pDictName, 2);
        return dictItem;
    }

    public DictItem[] getDictArray()
    {
        DictItem[] dictItems = new DictItem[0];
        if (iList != null)
        {
            dictItems = new DictItem[iList.size()];
            for (int i = 0; i < iList.size(); i++)
                dictItems[i] = (DictItem)iList.elementAt(i);
        }
        return dictItems;
    }

    public DictItem getList(String pListName)
    {
        DictItem dictItem = null;
        // Action 4 adds an empty list when the name is missing and wraps an existing plain entry
        // into a list.
        if (!isList)
                dictItem = lookupItem(pListName, 4);
        return dictItem;
    }

    public DictItem getItem(int pIdx)
    {
        DictItem dictItem = null;
        if ((pIdx >= 0) && (pIdx < getItemCount()))
                dictItem = (DictItem)iList.elementAt(pIdx);
        return dictItem;
    }

    public DictItem getItem(String pValue)
    {
        int         idx      = getItemIndex(pValue);
        DictItem dictItem = getItem(idx);
        // Only a list creates a missing value, appending it under the list's key; a non-list
        // returns null.
        if ((dictItem == null) && (isList))
        {
            dictItem = new DictItem(iKey, pValue);
            addItem(dictItem);
        }
        return dictItem;
    }

    public void addItem(DictItem pItem)
    {
        if (isList)
        {
            // List items always take the list's key, whatever key they had.
            pItem.iKey = iKey;
            iList.addElement(pItem);
        }
        else
        {
            // Action 3 turns an existing plain entry with the same key into a list holding it, so
            // adding a key a second time makes a list of both. A key not seen yet is appended as a
            // plain entry.
            DictItem dictItem = lookupItem(pItem.iKey, 3);
            if (null == dictItem)
                    iList.addElement(pItem);
            else
                    dictItem.addItem(pItem);
        }
    }

    public synchronized DictItem removeDict(String pDictName)
    {
        // Removes by name at this level only; on a list nothing matches and null is returned.
        DictItem dictItem = lookupItem(pDictName, 0);
        return dictItem;
    }

    public synchronized DictItem removeItem(int pIdx)
    {
        DictItem dictItem = getItem(pIdx);
        if (dictItem != null)
                iList.removeElementAt(pIdx);
        return dictItem;
    }

    public DictItem removeItem(String pValue)
    {
        DictItem    dictItem = null;
        int         idx      = getItemIndex(pValue);
        if (idx >= 0)
                dictItem = removeItem(idx);
        return dictItem;
    }

    public void removeAllItems()
    {
        if (iList != null)
                iList.removeAllElements();
    }

    public synchronized int getItemIndex(String pName)
    {
        int     idx       = -1;
        int     itemCount = getItemCount();
        for (int i = 0; (idx == -1) && (i < itemCount); i++)
        {
            DictItem    dictItem = getItem(i);
            // First match by value, ignoring case.
            if (pName.equalsIgnoreCase(dictItem.iVal))
                    idx = i;
        }
        return idx;
    }

    public int getItemCount()
    {
        // A non-list always reports one item, so getItem and getItemIndex on a non-list look only
        // at position 0.
        return (isList)?iList.size():1;
    }

    //-------------------------------------------------------------------------
    // look up value for property
    // Strategy: structure is set up as a combination of lists and items.
    //  - If this is not a list, we run through the entries defined at this
    //    level looking for a matching name.
    //  - action 0 (delete): remove the matching entry and return it.
    //  - actions 1/2 (get, get and create): return the matching item, or the
    //    first item of a matching list; a list looks into its first item;
    //    action 2 creates a missing item.
    //  - actions 3/4 (replace and create list, get list and create): a
    //    matching non-list entry is replaced by a list holding it; action 4
    //    adds a new list when nothing matches.
    //-------------------------------------------------------------------------
    private DictItem lookupItem(String pPropName, int pAction)
    {
        DictItem dictItem = null;

        //- no list yet, creat an empty one (we still need to be able to delete)

        if (null == iList)
                iList = new Vector(20, 200);

        //- lists are not searched by name; otherwise check the entries at this level

        boolean createDict  = (pAction == 2);

        DictItem    lookupItem  = null;
        boolean     found       = false;
        int         foundIdx    = -1;

        // Lists are not searched by name, so for them found stays false.
        if (!isList)
        {
            for (int i = 0; !found && (i < iList.size()); i++)
            {
                lookupItem = (DictItem)iList.elementAt(i);
                found    = pPropName.equalsIgnoreCase(lookupItem.iKey);
                foundIdx = i;
            }
        }

        switch (pAction)
        {

            //-----------------------------------------------------------------
            // delete; return removed item (remove from list)
            //-----------------------------------------------------------------

        case 0:
            {
                if (found)
                {
                    dictItem = lookupItem;
                    iList.removeElementAt(foundIdx);
                }
            }
            break;

            //-----------------------------------------------------------------
            // lookup (and create); return the matching item, or the first item
            // of a matching list; a list looks into its first item.
            //-----------------------------------------------------------------

        case 1:
        case 2:
            {
                if (found)
                {
                    if (lookupItem.isList)
                    {
                        dictItem = lookupItem.getItem(0);
                        if ((null == dictItem) && createDict)
                        {
                            dictItem = new DictItem(pPropName, "");
                            lookupItem.iList.addElement(dictItem);
                        }
                    }
                    else
                            dictItem = lookupItem;
                }
                else if (isList)
                {
                    // A name not matched in a list is looked up in the list's first item.
                    DictItem idx0 = getItem(0);
                    // An empty list gets a first item when the name is to be created.
                    if ((idx0 == null) && createDict)
                        addItem(idx0 = new DictItem(iKey, ""));
                    if (idx0 != null)
                        dictItem = idx0.lookupItem(pPropName, pAction);
                }
                else if (createDict)
                {
                    dictItem = new DictItem(pPropName, "");
                    iList.addElement(dictItem);
                }
            }
            break;

            //-----------------------------------------------------------------
            // lookup list; a matching list is returned as is. A matching
            // non-list entry is replaced by a new list under the same name,
            // which holds the old entry as its first item.
            //-----------------------------------------------------------------

        case 4:
        case 3:
            {
                // Action 3 with no match returns null and adds nothing; only action 4 creates a
                // new list.
                boolean createList  = false;
                if (found)
                    createList = !lookupItem.isList;

                if ((pAction == 4) && (!found))
                        createList = true;

                if (createList)
                {
                    dictItem        = new DictItem(pPropName, "");
                    dictItem.iList  = new Vector(20, 200);
                    dictItem.isList = true;
                }

                if (found)
                {
                    if (lookupItem.isList)
                            dictItem = lookupItem;
                    else
                    {
                        dictItem.iList.addElement(lookupItem);
                        iList.setElementAt(dictItem, foundIdx);
                    }
                }
                else
                {
                    if (pAction == 4)
                            iList.addElement(dictItem);
                }
            }
            break;

        default:
                break;
        }

        return dictItem;
    }

    //--------------------------------------------------------------------------
    //- utility: toInt(string)
    //- utility: toLong(string)
    //- utility: toList(string, delimiter)
    //--------------------------------------------------------------------------

    public static int toInt(String pIntString)
    {
        int value = 0;

        try
        {
            // Overflow such as "99999999999" is also a NumberFormatException and gives 0.
            value = Integer.valueOf(pIntString.trim()).intValue();
        }
        catch (NumberFormatException ex)
        {
            // if we have an invalid number just take 0 and move on
        }
        return value;
    }

    public static long toLong(String pLongString)
    {
        long value = 0;

        try
        {
            value = Long.valueOf(pLongString.trim()).longValue();
        }
        catch (NumberFormatException ex)
        {
            // if we have an invalid number just take 0 and move on
        }
        return value;
    }

    public static String[] toList(String pString, char pDelimiter)
    {
        // Splits on pDelimiter and trims each part. Empty parts before or between delimiters are
        // kept as "", but a blank last part is dropped. For example, "a,,b" gives [a, "", b], ",a"
        // gives ["", a], "a, b," gives [a, b], and "" gives an empty array.
        String[]    list     = new String[0];
        Vector      listVect = new Vector();
        int         start    = 0;
        int         end;
        do
        {
            end = pString.indexOf(pDelimiter, start);
            if (end > start)
                    listVect.addElement(pString.substring(start, end).trim());
            else if (end == start)
                    listVect.addElement("");
            else if (pString.substring(start).trim().length() > 0)
                    listVect.addElement(pString.substring(start).trim());
            start = end + 1;
        }
        while (end >= 0);

        list  = new String[listVect.size()];
        for (int i = 0; i < listVect.size(); i++)
                list[i] = (String)listVect.elementAt(i);
        return list;
    }

    //--------------------------------------------------------------------------
    // dump in-memory structure to system out
    //--------------------------------------------------------------------------
    public void showMe()
    {
        System.out.println("!start "+iKey+'='+iVal);
        StringBuffer buff = new StringBuffer(4096);
        // The empty prefix makes saveItems write and flush straight to System.out, with no
        // checksum.
        saveItems(System.out, "", buff, null);
        System.out.println("!end ");
    }

    //--------------------------------------------------------------------------
    // Load all items in file to this list at given level;
    // - returns false if reading fails
    //--------------------------------------------------------------------------
    protected synchronized boolean loadItems(Reader reader, int pLevel, String[] props, CRC32 crc)
    {
        Vector extraList = null;

        // A top-level load replaces the current entries; a shallow clone is kept so a failed read
        // can restore them.
        if ((pLevel == 0) && (iList != null))
        {
            extraList = (Vector)iList.clone();
            iList.setSize(0);
        }

        // props[0..2] carry indent dots, name and value across recursion levels and need at least
        // three slots. A non-null props[1] is a line that a deeper call read and handed back; the
        // loop reprocesses it without reading.
        boolean done        = false;
        boolean normalDone  = true;
        boolean skipLine    = false;
        DictItem dictItem  = this;

        StringBuffer    buffer    = new StringBuffer();
        int             state     = 0;    // 0 before name, 1 in name, 2 in value, 3 line complete

        do
        {
            // a line left over from a deeper level is processed without reading
            state    = (props[1] == null)?0:3;
            buffer.setLength(0);
            while ((!done) && (state < 3))
            {
                // get next character

                int c = -1;
                try
                {
                        c = reader.read();
                }
                catch (IOException ex)
                {
                        done       = true;
                        normalDone = false;
                }
                char ch = (char)c;

                // take out comments

                if (c == -1)
                {
                        done       = true;
                }
                else if (!skipLine)
                {
                    // A leading '!' is held back from the checksum until the next character is
                    // seen. If the line begins "!e", as "!end" does, it stays out of the checksum;
                    // otherwise the '!' is added late. The flag is never cleared afterwards, so
                    // nothing after such a line feeds the checksum.
                    skipLine   = (state == 0) && (ch == '!') && (buffer.length() == 0);
                }
                else if (state == 1)
                {
                    if (buffer.toString().equals("!"))
                    {
                        skipLine   = ch == 'e';

                        // update crc when comments are skipped

                        if ((crc != null) && !skipLine)
                            crc.update('!');
                    }
                }

                // build checksum (if check is required)

                if ((crc != null) && !skipLine && !done)
                    crc.update(c);

                // end words at line feeds or end of input

                if (done || (c == '\n') || (c == '\r'))
                {
                        // A line without '=' gets an empty value. Blank lines and the '\n' of a CR
                        // LF pair arrive in state 0 and are skipped.
                        if (state > 0)
                        {
                            if (state == 1)
                            {
                                props[1] = buffer.toString().trim();
                                props[2] = "";
                            }
                            else
                            {
                                props[2] = buffer.toString().trim();
                            }
                            state    = 3;
                        }
                }

                // eat leading white space

                else if (state == 0)
                {
                    if (ch == '.')
                        buffer.append(ch);
                    else if (c != ' ')
                    {
                        props[0] = buffer.toString();
                        buffer.setLength(0);
                        // No else here: the character that ended the indent falls through to the
                        // name step below and becomes the first name character, or closes an empty
                        // name if it is '='.
                        state    = 1;
                    }
                }

                // caracters before equal sign is item name

                if (state == 1)
                {
                    if (ch == '=')
                    {
                        props[1] = buffer.toString().trim();
                        buffer.setLength(0);
                        state    = 2;
                    }
                    else
                    {
                        buffer.append(ch);
                    }
                }

                // now wait for line end, we need line end in item even if nothing gets added

                else if (state == 2)
                        buffer.append(ch);
            }

            // insert at correct level

            if ((!done) && (normalDone))
            {
                // Lines ended by end of input never get here, so every line, including the last,
                // needs a line feed.
                int indent = props[0].length();

                // Indent equal to pLevel adds an item at this level. One dot deeper loads into the
                // item just added; that call returns when it meets a shallower line and leaves it
                // in props. Deeper lines are dropped. A shallower line ends this level with
                // props[1] still set for the caller.
                if (props[1].equals("!end"))
                    done = true;
                else if (indent == pLevel)
                {
                    dictItem = new DictItem(props[1], props[2]);

                    addItem(dictItem);

                    // line consumed; read the next one

                    props[1] = null;
                }
                else if (indent == pLevel+1)
                {
                    // use returned value for loop control

                    normalDone = dictItem.loadItems(reader, indent, props, crc);
                }
                else if (indent > pLevel)
                {
                        props[1] = null; // discard item at wrong level
                }
                else if (indent < pLevel)
                {
                    done = true;
                }
            }
        }
        while (normalDone && !done);

        // if we came here from the start we see if we have to roll back

        if ((pLevel == 0) && (!normalDone))
        {
            // On a failed top-level read the entries held before loading come back, or the list is
            // dropped if there were none.
            if (extraList == null)
                iList = null;
            else
                iList = (Vector)extraList.clone();
        }

        return normalDone;
    }

    //--------------------------------------------------------------------------
    // Save all items in file to this list at given level;
    //--------------------------------------------------------------------------
    protected synchronized boolean saveItems(OutputStream pOutputStream,
            String pPrefix,
            StringBuffer pBuff,
            CRC32 crc)
    {
        if (null != iList)
        {
            for (int i = 0; i < iList.size(); i++)
            {
                DictItem dictItem = (DictItem)iList.elementAt(i);

                // List entries have no line of their own; their items are written under the list's
                // key at the same prefix. A load then rebuilds the list through addItem's
                // duplicate-key rule. Children of a plain entry get one more '.'.
                if (!dictItem.isList)
                        pBuff.append(pPrefix+dictItem.iKey+'='+dictItem.iVal+'\n');
                if (null != dictItem.iList)
                {
                    String t = pPrefix;
                    if (!dictItem.isList)
                        t += '.';
                    if (!dictItem.saveItems(pOutputStream, t, pBuff, crc))
                        return false;
                }
            }
            try
            {
                // Chars are written as UTF-8, the encoding that load reads, and the checksum covers
                // exactly the written bytes. The buffer is written once it reaches 900 chars, or at
                // an empty prefix, where the stream is also flushed.
                int len = pBuff.length();

                // we generate the CRC when writing out the buffer,
                // write buffer once it has grown large, or at top level

                if ((len >= 900) || ((pPrefix.length() == 0) && (len > 0)))
                {
                    byte[] buffer = pBuff.toString().getBytes(StandardCharsets.UTF_8);
                    if (crc != null)
                        crc.update(buffer);
                    pOutputStream.write(buffer);
                    pBuff.setLength(0);
                }
                if (pPrefix.length() == 0)
                    pOutputStream.flush();
            }
            catch (IOException ex)
            {
                return false;
            }
        }
        return true;
    }
}
