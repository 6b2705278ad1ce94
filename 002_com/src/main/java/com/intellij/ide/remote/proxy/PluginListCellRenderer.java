/*
 * Builds the Swing component for each row of a list of ActionContext values: a panel with an icon
 * on one side, and a bold name over a colored subtitle, wrapped in a SelectablePanel and, for some
 * rows, placed under a group header caption. The constructor starts filling an icon cache from
 * plugin descriptors keyed by product code, and getPluginIcon reads that cache when a row is
 * drawn. Calls to the platform and to the owner Channel are made by invoking methods returned from
 * ArgPacker.resolveMethod with a constant and the key handed down, unwrapping
 * InvocationTargetException so the callee's own exception propagates. Every key-taking method
 * derives sub-keys by XOR and branches on the key's sign and on CounterGuard.state(). Display
 * strings and layout constraints come from decodeString, which decrypts entries of a table built
 * in the static initializer.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.icons.AllIcons;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ClientProject;
import com.intellij.ide.remote.GuardState;
import com.intellij.ide.session.Descriptor;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.remote.nodes.RemoteTimeService;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class PluginListCellRenderer implements ListCellRenderer {
  /**
   * Product code to icon. It is written only by the consumer created in the constructor, possibly
   * later on the event dispatch thread, and read in getPluginIcon through a resolved lookup
   * method.
   */
  private final Map<String, Icon> iconCache;
  /**
   * Queried on each row for the value's project, its display name and the current item that
   * isSameItem compares against.
   */
  private final Channel owner;
  /**
   * Starts true. It is read at render time for the row insets, for the opacity of the row and
   * header box, and for whether a labelled row stays opaque.
   */
  private boolean selectionEnabled;
  /**
   * Eighteen encrypted entries produced by the static initializer; decodeString decrypts one entry
   * per slot on first use.
   */
  private static final String[] encodedStrings;
  /**
   * Same size as encodedStrings, with all slots null until decodeString stores the decrypted,
   * interned text.
   */
  private static final String[] decodedStrings;

  /**
   * Hands the plugin list to consumer in one of three ways. With a positive key, a nonzero guard
   * state and initialized plugins, it passes PluginManagerCore.getPlugins() through a resolved
   * static method and feeds the result to consumer right away, on the caller's thread. With a
   * non-positive key and a nonzero state, it does nothing. Otherwise it passes consumer, with an
   * event dispatch thread executor, to a resolved method of the enabled-plugin future, so consumer
   * may run after the constructor has returned.
   */
  private static void loadEnabledPlugins(Consumer consumer, long key) {
    try {
      int flag = CounterGuard.state();
      if (key > 0L && flag != 0 && PluginManagerCore.arePluginsInitialized()) {
        // ArgPacker.pack builds the Object[] that Method.invoke needs; invoking with a null target
        // means the resolved method is static.
        Object[] pluginArgs = ArgPacker.pack(PluginManagerCore.getPlugins());
        Method listMethod = ArgPacker.resolveMethod(-3893450264224627263L, key);
        Object plugins;
        try {
          plugins = listMethod.invoke(null, pluginArgs);
        }
        catch (InvocationTargetException e) {
          // Rethrowing the wrapped cause keeps the real exception type for callers instead of the
          // reflection wrapper; the outer catch then passes it on unchanged.
          throw e.getTargetException();
        }
        Object[] acceptArgs = ArgPacker.pack(plugins);
        Method acceptMethod = ArgPacker.resolveMethod(-3838127502215731212L, key);
        try {
          acceptMethod.invoke(consumer, acceptArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The synchronous path ends here, so the asynchronous request below is not also issued.
        return;
      }
      if (key <= 0L && flag != 0) {
        return;
      }
      // The future comes from the platform; whatever it completes with reaches consumer only
      // through the resolved method invoked below.
      CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
      // The executor posts every runnable with SwingUtilities.invokeLater, so work scheduled
      // through it runs on the event dispatch thread, the same thread that renders rows and reads
      // the cache.
      Object[] asyncArgs = ArgPacker.pack(consumer, (Executor)runnable -> SwingUtilities.invokeLater(runnable));
      Method asyncMethod = ArgPacker.resolveMethod(-3921350688934632001L, key);
      try {
        asyncMethod.invoke(enabledPluginRawList, asyncArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable throwable) {
      // rethrowUnchecked throws the original Throwable without wrapping. The throw keyword only
      // tells the compiler that this path ends.
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Creates the cache and the selection setting before calling loadEnabledPlugins, because that
   * call may run the consumer at once and write to iconCache. The loader gets its own key derived
   * from the constructor key by XOR.
   */
  public PluginListCellRenderer(long key, Channel channel) {
    try {
      long loaderKey = key ^ 0xd14f89a8511L;
      this.iconCache = new HashMap<>();
      this.selectionEnabled = true;
      // Walks the list with resolved iterator, hasNext and next calls. Each element is cast to
      // IdeaPluginDescriptor, so a non-descriptor element ends the walk with a ClassCastException.
      loadEnabledPlugins((Consumer<List>)list -> {
        try {
          // The lookups inside the consumer use this fixed key, not one derived from the
          // constructor's key, so their result does not depend on the caller.
          long lookupKey = 11964303206681L;
          int flag = CounterGuard.state();
          Object[] iteratorArgs = ArgPacker.emptyArgs();
          Method iteratorMethod = ArgPacker.resolveMethod(-1707163883214018596L, lookupKey);
          Iterator iterator;
          try {
            iterator = (Iterator)iteratorMethod.invoke(list, iteratorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // While the guard state is zero the loop goes on until hasNext reports false, and the
          // return below leaves the consumer.
          do {
            Object[] hasNextArgs = ArgPacker.emptyArgs();
            Method hasNextMethod = ArgPacker.resolveMethod(-1708152428732909207L, lookupKey);
            boolean hasNext;
            try {
              hasNext = (Boolean)hasNextMethod.invoke(iterator, hasNextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext) {
              return;
            }
            Object[] nextArgs = ArgPacker.emptyArgs();
            Method nextMethod = ArgPacker.resolveMethod(-1708067051018615371L, lookupKey);
            Object next;
            try {
              next = nextMethod.invoke(iterator, nextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor)next;
            // With a zero guard state, descriptors that have no product code are skipped and never
            // become cache entries.
            if (flag == 0 && descriptor.getProductCode() == null) {
              continue;
            }
            // Plugin logos are requested at 40 by 40, the same size as the application icon
            // fallback in getPluginIcon, so all rows get the same icon size.
            Icon icon = PluginLogoApi.getIcon(descriptor, 40, 40, null);
            // The product code is the cache key. getPluginIcon later rebuilds a key from the row
            // value and uses it to look up this map.
            Object[] putArgs = ArgPacker.pack(descriptor.getProductCode(), icon);
            Method putMethod = ArgPacker.resolveMethod(-1691575633115226854L, lookupKey);
            try {
              putMethod.invoke(this.iconCache, putArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          while (flag == 0);
        }
        catch (Throwable throwable) {
          throw rethrowUnchecked(throwable);
        }
      }, loaderKey);
      // The owner is assigned after the loader starts; this is harmless because the consumer only
      // uses iconCache.
      this.owner = channel;
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * The key is not read. The new value takes effect on the next rows the list asks this renderer
   * to draw.
   */
  public void setSelectionEnabled(long key, boolean enabled) {
    try {
      this.selectionEnabled = enabled;
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Builds one row. It gets the value's project from the owner and a service from that project,
   * works out whether the row is excluded or disabled, and lays out icon, name and subtitle. It
   * then wraps the panel for selection painting, may add a group header, sets the accessible name
   * and reports a guard value through CounterGuard.update. Each sub-key is the row key XORed with
   * its own constant and goes to the one lookup that needs it.
   */
  public Component createRendererComponent(JList list, ActionContext value, int index, long key, boolean isSelected, boolean cellHasFocus) {
    try {
      long projectKey = key ^ 0xe0bbea61158L;
      long serviceKey = key ^ 0xf3aa71db94fL;
      long checkKey = key ^ 0x1441aa20b929L;
      long stateKey = key ^ 0x6b0e819e849bL;
      long iconKey = key ^ 0x11f451ee49bcL;
      long nameKey = key ^ 0x6a8fe229d14bL;
      long subtitleKey = key ^ 0x48e244c54f33L;
      long colorKey = key ^ 0x5996e4ef0af1L;
      long sameKey = key ^ 0x6f35309720a5L;
      long messageKey = key ^ 0x734bef86283aL;
      long headerKey = key ^ 0x2c3ceafdb1d8L;
      int flag = CounterGuard.state();
      // The inner panel is not opaque, so the background and selection arc painted by the
      // SelectablePanel wrapper show through it.
      JPanel panel = new JPanel(new BorderLayout());
      panel.setOpaque(false);
      // The text color is chosen as if the list had focus, so a selected row keeps the focused
      // foreground even when the list loses focus.
      Color listForeground = UIUtil.getListForeground(isSelected, true);
      Object[] projectArgs = ArgPacker.pack(projectKey, value);
      Method projectMethod = ArgPacker.resolveMethod(4808288396896644012L, key);
      ClientProject project;
      try {
        project = (ClientProject)projectMethod.invoke(this.owner, projectArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      RemoteTimeService timeService;
      if (key < 0L) {
        timeService = (RemoteTimeService)(Object)project;
      }
      else if (flag == 0 && project == null) {
        timeService = null;
      }
      else {
        Object[] serviceArgs = ArgPacker.pack(serviceKey);
        Method serviceMethod = ArgPacker.resolveMethod(4808713074255130531L, key);
        try {
          timeService = (RemoteTimeService)serviceMethod.invoke(project, serviceArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The exclusion test is a static resolved method taking the value and a sub-key; an excluded
      // row is never drawn as disabled.
      Object[] checkArgs = ArgPacker.pack(value, checkKey);
      Method checkMethod = ArgPacker.resolveMethod(4701146700457741792L, key);
      boolean excluded;
      try {
        excluded = (Boolean)checkMethod.invoke(null, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean disabled;
      if (excluded) {
        disabled = false;
      }
      else if (key <= 0L) {
        disabled = (Boolean)(Object)timeService;
      }
      else if (flag == 0 && timeService == null) {
        disabled = true;
      }
      else {
        // This resolved state call on the service decides disabled here. The same call is made
        // again below to choose the subtitle color.
        Object[] stateArgs = ArgPacker.pack(stateKey);
        Method stateMethod = ArgPacker.resolveMethod(4775782473717776537L, key);
        try {
          disabled = (Boolean)stateMethod.invoke(timeService, stateArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // getPluginIcon may return null, and a JLabel with a null icon simply shows no image.
      Icon icon = getPluginIcon(value, iconKey, disabled);
      JLabel iconLabel = new JLabel(icon);
      // 6 pixels above and below and 10 at the sides, scaled by JBUI for the current screen.
      iconLabel.setBorder(JBUI.Borders.empty(6, 10));
      // The BorderLayout constraint string comes from the decrypted string table, as do the other
      // constraints in this class.
      panel.add(iconLabel, decodeString(982762860 - 27557, 982762860 - 18309, (int)key));
      // Axis 1 is BoxLayout.Y_AXIS. The glue added before and after the labels centers them
      // vertically in the row.
      Box textBox = new JBBox(1);
      textBox.add(Box.createVerticalGlue());
      textBox.setBorder(JBUI.Borders.emptyRight(10));
      String name = getDisplayName(value, nameKey);
      JLabel nameLabel = new JLabel(name);
      // deriveFont(float) sets 13 points and deriveFont(int) with style 1 applies Font.BOLD, in
      // that order, so the result is bold 13-point text.
      nameLabel.setFont(nameLabel.getFont().deriveFont(13.0f).deriveFont(1));
      nameLabel.setForeground(listForeground);
      textBox.add(nameLabel);
      // JBUI.scale turns 3 into device pixels, for example 6 at 200 percent scaling.
      textBox.add(Box.createVerticalStrut(JBUI.scale(3)));
      String subtitle = getSubtitle(subtitleKey, value);
      JLabel subtitleLabel = new JLabel(subtitle);
      Color subtitleColor;
      // Subtitle color: no service or a false state gives the list foreground. Otherwise, with a
      // zero guard state, the state is replaced by isSelected, so an active service on a selected
      // row gives pink and on an unselected row the named color from getNamedColor.
      if (key > 0L && flag == 0 && timeService == null) {
        subtitleColor = listForeground;
      }
      else {
        boolean emphasis;
        if (key <= 0L) {
          emphasis = (Boolean)(Object)timeService;
        }
        else {
          Object[] stateArgs = ArgPacker.pack(stateKey);
          Method stateMethod = ArgPacker.resolveMethod(4775782473717776537L, key);
          try {
            emphasis = (Boolean)stateMethod.invoke(timeService, stateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (flag == 0 && !emphasis) {
          subtitleColor = listForeground;
        }
        else {
          if (flag == 0) {
            emphasis = isSelected;
          }
          // getNamedColor may be overridden by the theme under its decoded key; otherwise it falls
          // back to its built-in light and dark pair.
          subtitleColor = emphasis ? getPinkColor() : getNamedColor(colorKey);
        }
      }
      subtitleLabel.setForeground(subtitleColor);
      // The subtitle and text box are added only in this branch. For non-negative keys the font
      // stays the same on Windows; elsewhere it shrinks by one point, so a 13-point font becomes
      // 12 points.
      if (key < 0L || flag == 0) {
        boolean keepFontSize = key >= 0L ? SystemInfo.isWindows : flag != 0;
        if (!keepFontSize) {
          Font font = subtitleLabel.getFont();
          subtitleLabel.setFont(font.deriveFont(font.getSize() - 1.0f));
        }
        textBox.add(subtitleLabel);
        textBox.add(Box.createVerticalGlue());
        panel.add(textBox, decodeString(982762860 - 27558, -982762860 - -(char)-19773, (int)key));
      }
      // The wrapper draws the selection highlight using the insets and colors set below.
      SelectablePanel selectablePanel = SelectablePanel.wrap(panel);
      // Vertical inset starts at 1 when selection is enabled and 0 when not. Horizontal inset
      // starts from the guard state.
      int vertical = this.selectionEnabled ? 1 : 0;
      int horizontal = flag;
      // With a zero guard state and selection disabled, the wrapper stops painting its own
      // background; after that, vertical follows isSelected and acts as a selected flag.
      if (key >= 0L && flag == 0) {
        if (vertical == 0) {
          selectablePanel.setOpaque(false);
        }
        vertical = isSelected ? 1 : 0;
      }
      // For positive keys with a zero guard state, the selection color is set only on selected
      // rows, background and arc come from the list and popup theme, and vertical drops back to 0.
      // The horizontal inset then becomes the theme's popup left-right inset.
      if (key > 0L) {
        if (flag == 0) {
          if (vertical != 0) {
            selectablePanel.setSelectionColor(UIUtil.getListBackground(isSelected, true));
          }
          selectablePanel.setBackground(UIUtil.getListBackground());
          selectablePanel.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());
          vertical = 0;
        }
        horizontal = JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get();
      }
      // The same insets serve as the selection inset and the empty border, so the highlight and
      // the content line up.
      JBInsets insets = JBUI.insets(vertical, horizontal);
      selectablePanel.setSelectionInsets(insets);
      selectablePanel.setBorder(JBUI.Borders.empty(insets));
      JPanel result = selectablePanel;
      // Grouping: with a zero guard state, a row that isSameItem reports true starts a header when
      // it is first or when the row above reports false. A first row that reports false gets a
      // header with its line hidden. Example: rows A false, B true, C true give a hidden-line
      // header over A, a lined header over B and a plain row C.
      boolean same = isSameItem(sameKey, value);
      boolean labelled = true;
      boolean keepOpaque = false;
      // With a nonzero guard state no header is built and the row is not labelled; it stays opaque
      // only when isSameItem reported true.
      if (flag != 0) {
        labelled = false;
        keepOpaque = same;
      }
      else if (same) {
        boolean startsGroup = false;
        if (key < 0L) {
          if (index == 0) {
            labelled = false;
          }
        }
        else if (index == 0) {
          startsGroup = true;
        }
        else {
          // The previous model element is cast to ActionContext, so the model has to hold only
          // ActionContext values.
          boolean previousSame = isSameItem(sameKey, (ActionContext)list.getModel().getElementAt(index - 1));
          if (key > 0L) {
            if (!previousSame) {
              startsGroup = true;
            }
            else {
              // The check is repeated; the row stays a plain one either way.
              isSameItem(sameKey, value);
            }
          }
        }
        if (startsGroup) {
          // The caption text comes from a static resolved message lookup taking a sub-key, a
          // decoded message key and an empty parameter array.
          Object[] captionArgs = ArgPacker.pack(messageKey, decodeString(982762860 - 27559, 982762860 - 21451, (int)key), new Object[0]);
          Method captionMethod = ArgPacker.resolveMethod(4783675887031711056L, key);
          Object caption;
          try {
            caption = captionMethod.invoke(null, captionArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The wrapped row is nested inside the header panel. From here on, opacity and
          // accessibility changes apply to the header panel, not to the bare row.
          result = createGroupHeaderPanel(list, selectablePanel, headerKey, (String)caption, false);
        }
      }
      else if (!isSameItem(sameKey, value)) {
        if (key < 0L) {
          labelled = false;
          // For negative keys the row stays opaque except at index 0.
          keepOpaque = index != 0;
        }
        else if (index == 0) {
          Object[] captionArgs = ArgPacker.pack(messageKey, decodeString(982762860 - 27560, 982762860 - 21565, (int)key), new Object[0]);
          Method captionMethod = ArgPacker.resolveMethod(4783675887031711056L, key);
          Object caption;
          try {
            caption = captionMethod.invoke(null, captionArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          result = createGroupHeaderPanel(list, selectablePanel, headerKey, (String)caption, true);
        }
      }
      int next;
      // Unlabelled rows lose opacity unless keepOpaque was set, and the value passed on to the
      // guard is read from GuardState.
      if (!labelled) {
        if (!keepOpaque) {
          result.setOpaque(false);
        }
        next = GuardState.read();
      }
      else if (key <= 0L) {
        next = flag;
      }
      else {
        // Screen readers get the name, a decoded separator string and the subtitle joined into one
        // accessible name on the returned component.
        result.getAccessibleContext().setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(nameLabel.getText(), decodeString(982762860 - 27561, -982762860 - -(char)-20522, (int)key), subtitleLabel.getText()));
        if (!this.selectionEnabled) {
          result.setOpaque(false);
        }
        next = GuardState.read();
      }
      // For positive keys a zero guard value returns without touching CounterGuard; any other
      // value is replaced by the starting state plus one before it is stored.
      if (key > 0L) {
        if (next == 0) {
          return result;
        }
        flag++;
        next = flag;
      }
      CounterGuard.update(next);
      return result;
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @Nls
  private String getDisplayName(ActionContext value, long key) {
    try {
      long messageKey = key ^ 0x19c40daff971L;
      // get(null) reads the field statically. The comparison is ==, so an equal but distinct
      // object takes the owner path.
      if (value == (ActionContext)ArgPacker.resolveField(-8056920919063177406L, key).get(null)) {
        Object[] messageArgs = ArgPacker.pack(messageKey, decodeString(-658888890 - -24899, -658888890 - -29325, (int)key), new Object[0]);
        Method messageMethod = ArgPacker.resolveMethod(-7842898559945300965L, key);
        try {
          return (String)messageMethod.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] nameArgs = ArgPacker.pack(value);
      Method nameMethod = ArgPacker.resolveMethod(-8059639441787764904L, key);
      try {
        return (String)nameMethod.invoke(this.owner, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @NotNull
  private JPanel createGroupHeaderPanel(JList list, SelectablePanel selectablePanel, @Nls long key, @Nls String caption, boolean hideLine) {
    try {
      Box box = new JBBox(0);
      // The header box paints the list background only when selection is enabled, which matches
      // how the row itself is made opaque or not.
      box.setOpaque(this.selectionEnabled);
      box.setBackground(list.getBackground());
      GroupHeaderSeparator separator = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
      separator.setCaption(caption);
      separator.setHideLine(hideLine);
      separator.setCaptionCentered(false);
      box.add(separator);
      // AccessiblePanel gets this renderer and a BorderLayout; the row and the header box are then
      // added under the decoded constraints.
      JPanel headerPanel = new AccessiblePanel(this, new BorderLayout());
      headerPanel.add(selectablePanel, decodeString(-798085230 - -(char)-18297, 798085230 - (char)-32063, (int)key));
      headerPanel.add(box, decodeString(-798085230 - -(char)-18298, 798085230 - (char)-32628, (int)key));
      return headerPanel;
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Returns whether value equals the owner's current item, negated when CounterGuard.state() is
   * zero. A null value throws NullPointerException at the equals call, which is passed on
   * unchanged.
   */
  private boolean isSameItem(long key, ActionContext value) {
    try {
      long lookupKey = key ^ 0x43dbb27657d6L;
      int flag = CounterGuard.state();
      Object[] currentArgs = ArgPacker.pack(lookupKey);
      Method currentMethod = ArgPacker.resolveMethod(7130220886759638158L, key);
      ActionContext current;
      try {
        current = (ActionContext)currentMethod.invoke(this.owner, currentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean equals = value.equals(current);
      // The state is read once at entry, so one call never mixes the two meanings.
      if (flag == 0) {
        equals = !equals;
      }
      return equals;
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @NlsContexts.Label
  private String getSubtitle(long key, ActionContext value) {
    try {
      long checkKey = key ^ 0x5ca3eee5f61aL;
      long projectKey = key ^ 0x46e9fa635e6bL;
      long serviceKey = key ^ 0x47d8e3d8f67cL;
      long sameKey = key ^ 0x27d774526f96L;
      long messageKey = key ^ 0x3ba9ab436709L;
      long stateKey = key ^ 0x23ecc55bcba8L;
      long dateKey = key ^ 0x4d367bbf2f1bL;
      int flag = CounterGuard.state();
      if (flag != 0 && value == (ActionContext)ArgPacker.resolveField(1029129076037634362L, key).get(null)) {
        return " ";
      }
      Object[] checkArgs = ArgPacker.pack(value, checkKey);
      Method checkMethod = ArgPacker.resolveMethod(1012919479623860947L, key);
      boolean excluded;
      try {
        excluded = (Boolean)checkMethod.invoke(null, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (excluded) {
        return " ";
      }
      Object[] projectArgs = ArgPacker.pack(projectKey, value);
      Method projectMethod = ArgPacker.resolveMethod(975363777395254431L, key);
      ClientProject project;
      try {
        project = (ClientProject)projectMethod.invoke(this.owner, projectArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      RemoteTimeService timeService;
      if (key < 0L) {
        timeService = (RemoteTimeService)(Object)project;
      }
      else if (project == null) {
        timeService = null;
      }
      else {
        Object[] serviceArgs = ArgPacker.pack(serviceKey);
        Method serviceMethod = ArgPacker.resolveMethod(975227173386690704L, key);
        try {
          timeService = (RemoteTimeService)serviceMethod.invoke(project, serviceArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // For positive keys a missing service gives a message chosen by isSameItem.
      if (key > 0L && timeService == null) {
        if (isSameItem(sameKey, value)) {
          Object[] messageArgs = ArgPacker.pack(messageKey, decodeString(2119532970 + (char)-27310, -2119532970 + -(char)-14868, (int)key), new Object[0]);
          Method messageMethod = ArgPacker.resolveMethod(959353846388570723L, key);
          try {
            return (String)messageMethod.invoke(null, messageArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] messageArgs = ArgPacker.pack(messageKey, decodeString(2119532970 + (char)-27309, 2119532970 + (char)-17327, (int)key), new Object[0]);
        Method messageMethod = ArgPacker.resolveMethod(959353846388570723L, key);
        try {
          return (String)messageMethod.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The active-state message is offered only when the guard state is nonzero.
      if (flag != 0) {
        Object[] stateArgs = ArgPacker.pack(stateKey);
        Method stateMethod = ArgPacker.resolveMethod(969879451854262186L, key);
        boolean active;
        try {
          active = (Boolean)stateMethod.invoke(timeService, stateArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (active) {
          Object[] messageArgs = ArgPacker.pack(messageKey, decodeString(2119532970 + (char)-27308, -2119532970 + -(char)-10557, (int)key), new Object[0]);
          Method messageMethod = ArgPacker.resolveMethod(959353846388570723L, key);
          try {
            return (String)messageMethod.invoke(null, messageArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // The date comes from a resolved call on the service.
      Object[] dateArgs = ArgPacker.pack(dateKey);
      Method dateMethod = ArgPacker.resolveMethod(966973207490387388L, key);
      Date date;
      try {
        date = (Date)dateMethod.invoke(timeService, dateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key < 0L) {
        return (String)(Object)date;
      }
      // A null date, or a service that is also a Descriptor, gives a fixed message in place of the
      // final one.
      if (date == null || (key > 0L && (Object)timeService instanceof Descriptor)) {
        Object[] messageArgs = ArgPacker.pack(messageKey, decodeString(2119532970 + (char)-27307, 2119532970 + (char)-27464, (int)key), new Object[0]);
        Method messageMethod = ArgPacker.resolveMethod(959353846388570723L, key);
        try {
          return (String)messageMethod.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key <= 0L) {
        return (String)(Object)timeService;
      }
      // The last lookup passes an empty parameter array, like the other message lookups in this
      // method.
      Object[] messageArgs = ArgPacker.pack(messageKey, decodeString(2119532970 + (char)-27314, 2119532970 + (char)-21022, (int)key), new Object[]{});
      Method messageMethod = ArgPacker.resolveMethod(959353846388570723L, key);
      try {
        return (String)messageMethod.invoke(null, messageArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Chooses the row icon. With a zero guard state it is the cached plugin logo for rows isSameItem
   * accepts and otherwise the 40-pixel application icon. A value identical to a static field gets
   * the generic plugin logo. A disabled row gets the disabled badge as a second layer. The result
   * is null when nothing was found.
   */
  private Icon getPluginIcon(ActionContext value, long key, boolean disabled) {
    try {
      long sameKey = key ^ 0x7ec161796919L;
      long codeKey = key ^ 0x14f4de77bb96L;
      // codeKey is split into three parts: upper 32 bits, bits 16 to 31 and low 16 bits. For
      // 0x0000123456789ABC that gives 0x1234, 0x5678 and 0x9ABC.
      int codeHigh = (int)(codeKey >>> 32);
      int codeMiddle = (int)(codeKey << 32 >>> 48);
      int codeLow = (int)(codeKey << 48 >>> 48);
      int flag = CounterGuard.state();
      Icon icon;
      if (flag != 0) {
        icon = (Icon)(Object)this;
      }
      else if (isSameItem(sameKey, value)) {
        // The three parts go to a resolved method on the value, and what it returns is used as the
        // key into iconCache.
        Object[] codeArgs = ArgPacker.pack(codeHigh, (short)codeMiddle, codeLow);
        Method codeMethod = ArgPacker.resolveMethod(793364922610091423L, key);
        Object code;
        try {
          code = codeMethod.invoke(value, codeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] cacheArgs = ArgPacker.pack(code);
        Method cacheMethod = ArgPacker.resolveMethod(805716281690928312L, key);
        try {
          icon = (Icon)cacheMethod.invoke(this.iconCache, cacheArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
      }
      // This override runs after the cache lookup, so it replaces whatever icon was found for that
      // value when the key is non-negative.
      if (key >= 0L && value == (ActionContext)ArgPacker.resolveField(632591264223907765L, key).get(null)) {
        icon = AllIcons.Plugins.PluginLogo;
      }
      // The badge is never drawn on an empty icon; a null result makes the row show no image.
      if (icon == null) {
        return null;
      }
      if (disabled) {
        // The layered icon has two layers: the base icon at layer 0 and AllIcons.Plugins.Disabled
        // at layer 1.
        LayeredIcon layeredIcon = new LayeredIcon(2);
        layeredIcon.setIcon(icon, 0, 0);
        layeredIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);
        icon = layeredIcon;
      }
      return icon;
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @NotNull
  private static JBColor getNamedColor(long key) {
    try {
      JBColor color = JBColor.namedColor(decodeString(-562290300 - -12727, -562290300 - -16604, (int)key), new JBColor(new Color(13050413), DarculaColors.RED));
      return color;
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * JBColor.PINK marks an active service on a selected row.
   */
  private static JBColor getPinkColor() {
    return JBColor.PINK;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    try {
      long key = 101813911808307L;
      return createRendererComponent(list, (ActionContext)value, index, key ^ 0xe9f5c98aa09L, isSelected, cellHasFocus);
    }
    catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  // Decrypts the table entry selected by id and key once and caches it.
  private static String decodeString(int id, int mask, int key) {
    // The slot comes from XORing id, key and a constant, keeping the low 16 bits; it has to fall
    // within the 18 table entries or the array access throws.
    int slot = (id ^ key ^ 0x1AFD) & 0xFFFF;
    // Each slot is decrypted once and later calls return the cached string. Two threads reaching
    // an empty slot at once would both compute the same text.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the encrypted first character picks the shift from this table; that
      // character is decrypted later like all the others.
      switch (chars[0] & 0xFF) {
        case 0: {
          shift = 154;
          break;
        }
        case 1: {
          shift = 233;
          break;
        }
        case 2: {
          shift = 117;
          break;
        }
        case 3: {
          shift = 75;
          break;
        }
        case 4: {
          shift = 29;
          break;
        }
        case 5: {
          shift = 24;
          break;
        }
        case 6: {
          shift = 228;
          break;
        }
        case 7: {
          shift = 108;
          break;
        }
        case 8: {
          shift = 172;
          break;
        }
        case 9: {
          shift = 104;
          break;
        }
        case 10: {
          shift = 125;
          break;
        }
        case 11: {
          shift = 43;
          break;
        }
        case 12: {
          shift = 187;
          break;
        }
        case 13: {
          shift = 241;
          break;
        }
        case 14: {
          shift = 56;
          break;
        }
        case 15: {
          shift = 138;
          break;
        }
        case 16: {
          shift = 226;
          break;
        }
        case 17: {
          shift = 232;
          break;
        }
        case 18: {
          shift = 83;
          break;
        }
        case 19: {
          shift = 251;
          break;
        }
        case 20: {
          shift = 196;
          break;
        }
        case 21: {
          shift = 238;
          break;
        }
        case 22: {
          shift = 177;
          break;
        }
        case 23: {
          shift = 176;
          break;
        }
        case 24: {
          shift = 123;
          break;
        }
        case 25: {
          shift = 51;
          break;
        }
        case 26: {
          shift = 87;
          break;
        }
        case 27: {
          shift = 161;
          break;
        }
        case 28: {
          shift = 214;
          break;
        }
        case 29: {
          shift = 45;
          break;
        }
        case 30: {
          shift = 65;
          break;
        }
        case 31: {
          shift = 115;
          break;
        }
        case 32: {
          shift = 86;
          break;
        }
        case 33: {
          shift = 53;
          break;
        }
        case 34: {
          shift = 193;
          break;
        }
        case 35: {
          shift = 194;
          break;
        }
        case 36: {
          shift = 149;
          break;
        }
        case 37: {
          shift = 79;
          break;
        }
        case 38: {
          shift = 151;
          break;
        }
        case 39: {
          shift = 184;
          break;
        }
        case 40: {
          shift = 239;
          break;
        }
        case 41: {
          shift = 91;
          break;
        }
        case 42: {
          shift = 18;
          break;
        }
        case 43: {
          shift = 189;
          break;
        }
        case 44: {
          shift = 25;
          break;
        }
        case 45: {
          shift = 66;
          break;
        }
        case 46: {
          shift = 218;
          break;
        }
        case 47: {
          shift = 212;
          break;
        }
        case 48: {
          shift = 139;
          break;
        }
        case 49: {
          shift = 10;
          break;
        }
        case 50: {
          shift = 155;
          break;
        }
        case 51: {
          shift = 242;
          break;
        }
        case 52: {
          shift = 157;
          break;
        }
        case 53: {
          shift = 201;
          break;
        }
        case 54: {
          shift = 50;
          break;
        }
        case 55: {
          shift = 42;
          break;
        }
        case 56: {
          shift = 150;
          break;
        }
        case 57: {
          shift = 116;
          break;
        }
        case 58: {
          shift = 143;
          break;
        }
        case 59: {
          shift = 250;
          break;
        }
        case 60: {
          shift = 206;
          break;
        }
        case 61: {
          shift = 97;
          break;
        }
        case 62: {
          shift = 121;
          break;
        }
        case 63: {
          shift = 4;
          break;
        }
        case 64: {
          shift = 54;
          break;
        }
        case 65: {
          shift = 210;
          break;
        }
        case 66: {
          shift = 48;
          break;
        }
        case 67: {
          shift = 215;
          break;
        }
        case 68: {
          shift = 128;
          break;
        }
        case 69: {
          shift = 68;
          break;
        }
        case 70: {
          shift = 100;
          break;
        }
        case 71: {
          shift = 182;
          break;
        }
        case 72: {
          shift = 174;
          break;
        }
        case 73: {
          shift = 94;
          break;
        }
        case 74: {
          shift = 14;
          break;
        }
        case 75: {
          shift = 173;
          break;
        }
        case 76: {
          shift = 92;
          break;
        }
        case 77: {
          shift = 84;
          break;
        }
        case 78: {
          shift = 230;
          break;
        }
        case 79: {
          shift = 44;
          break;
        }
        case 80: {
          shift = 122;
          break;
        }
        case 81: {
          shift = 236;
          break;
        }
        case 82: {
          shift = 78;
          break;
        }
        case 83: {
          shift = 170;
          break;
        }
        case 84: {
          shift = 245;
          break;
        }
        case 85: {
          shift = 31;
          break;
        }
        case 86: {
          shift = 49;
          break;
        }
        case 87: {
          shift = 17;
          break;
        }
        case 88: {
          shift = 47;
          break;
        }
        case 89: {
          shift = 252;
          break;
        }
        case 90: {
          shift = 90;
          break;
        }
        case 91: {
          shift = 67;
          break;
        }
        case 92: {
          shift = 188;
          break;
        }
        case 93: {
          shift = 130;
          break;
        }
        case 94: {
          shift = 62;
          break;
        }
        case 95: {
          shift = 204;
          break;
        }
        case 96: {
          shift = 96;
          break;
        }
        case 97: {
          shift = 41;
          break;
        }
        case 98: {
          shift = 254;
          break;
        }
        case 99: {
          shift = 63;
          break;
        }
        case 100: {
          shift = 159;
          break;
        }
        case 101: {
          shift = 102;
          break;
        }
        case 102: {
          shift = 58;
          break;
        }
        case 103: {
          shift = 153;
          break;
        }
        case 104: {
          shift = 55;
          break;
        }
        case 105: {
          shift = 9;
          break;
        }
        case 106: {
          shift = 57;
          break;
        }
        case 107: {
          shift = 156;
          break;
        }
        case 108: {
          shift = 165;
          break;
        }
        case 109: {
          shift = 7;
          break;
        }
        case 110: {
          shift = 13;
          break;
        }
        case 111: {
          shift = 247;
          break;
        }
        case 112: {
          shift = 99;
          break;
        }
        case 113: {
          shift = 95;
          break;
        }
        case 114: {
          shift = 85;
          break;
        }
        case 115: {
          shift = 61;
          break;
        }
        case 116: {
          shift = 197;
          break;
        }
        case 117: {
          shift = 81;
          break;
        }
        case 118: {
          shift = 120;
          break;
        }
        case 119: {
          shift = 8;
          break;
        }
        case 120: {
          shift = 205;
          break;
        }
        case 121: {
          shift = 39;
          break;
        }
        case 122: {
          shift = 192;
          break;
        }
        case 123: {
          shift = 2;
          break;
        }
        case 124: {
          shift = 71;
          break;
        }
        case 125: {
          shift = 244;
          break;
        }
        case 126: {
          shift = 118;
          break;
        }
        case 127: {
          shift = 101;
          break;
        }
        case 128: {
          shift = 191;
          break;
        }
        case 129: {
          shift = 141;
          break;
        }
        case 130: {
          shift = 243;
          break;
        }
        case 131: {
          shift = 37;
          break;
        }
        case 132: {
          shift = 158;
          break;
        }
        case 133: {
          shift = 32;
          break;
        }
        case 134: {
          shift = 171;
          break;
        }
        case 135: {
          shift = 142;
          break;
        }
        case 136: {
          shift = 211;
          break;
        }
        case 137: {
          shift = 190;
          break;
        }
        case 138: {
          shift = 60;
          break;
        }
        case 139: {
          shift = 140;
          break;
        }
        case 140: {
          shift = 109;
          break;
        }
        case 141: {
          shift = 185;
          break;
        }
        case 142: {
          shift = 240;
          break;
        }
        case 143: {
          shift = 59;
          break;
        }
        case 144: {
          shift = 33;
          break;
        }
        case 145: {
          shift = 82;
          break;
        }
        case 146: {
          shift = 152;
          break;
        }
        case 147: {
          shift = 134;
          break;
        }
        case 148: {
          shift = 70;
          break;
        }
        case 149: {
          shift = 137;
          break;
        }
        case 150: {
          shift = 132;
          break;
        }
        case 151: {
          shift = 207;
          break;
        }
        case 152: {
          shift = 183;
          break;
        }
        case 153: {
          shift = 69;
          break;
        }
        case 154: {
          shift = 74;
          break;
        }
        case 155: {
          shift = 113;
          break;
        }
        case 156: {
          shift = 246;
          break;
        }
        case 157: {
          shift = 93;
          break;
        }
        case 158: {
          shift = 124;
          break;
        }
        case 159: {
          shift = 202;
          break;
        }
        case 160: {
          shift = 222;
          break;
        }
        case 161: {
          shift = 164;
          break;
        }
        case 162: {
          shift = 27;
          break;
        }
        case 163: {
          shift = 216;
          break;
        }
        case 164: {
          shift = 249;
          break;
        }
        case 165: {
          shift = 163;
          break;
        }
        case 166: {
          shift = 237;
          break;
        }
        case 167: {
          shift = 112;
          break;
        }
        case 168: {
          shift = 166;
          break;
        }
        case 169: {
          shift = 167;
          break;
        }
        case 170: {
          shift = 52;
          break;
        }
        case 171: {
          shift = 5;
          break;
        }
        case 172: {
          shift = 229;
          break;
        }
        case 173: {
          shift = 231;
          break;
        }
        case 174: {
          shift = 133;
          break;
        }
        case 175: {
          shift = 73;
          break;
        }
        case 176: {
          shift = 89;
          break;
        }
        case 177: {
          shift = 162;
          break;
        }
        case 178: {
          shift = 248;
          break;
        }
        case 179: {
          shift = 19;
          break;
        }
        case 180: {
          shift = 72;
          break;
        }
        case 181: {
          shift = 30;
          break;
        }
        case 182: {
          shift = 136;
          break;
        }
        case 183: {
          shift = 11;
          break;
        }
        case 184: {
          shift = 114;
          break;
        }
        case 185: {
          shift = 144;
          break;
        }
        case 186: {
          shift = 175;
          break;
        }
        case 187: {
          shift = 186;
          break;
        }
        case 188: {
          shift = 6;
          break;
        }
        case 189: {
          shift = 105;
          break;
        }
        case 190: {
          shift = 178;
          break;
        }
        case 191: {
          shift = 20;
          break;
        }
        case 192: {
          shift = 221;
          break;
        }
        case 193: {
          shift = 76;
          break;
        }
        case 194: {
          shift = 34;
          break;
        }
        case 195: {
          shift = 1;
          break;
        }
        case 196: {
          shift = 217;
          break;
        }
        case 197: {
          shift = 111;
          break;
        }
        case 198: {
          shift = 98;
          break;
        }
        case 199: {
          shift = 3;
          break;
        }
        case 200: {
          shift = 107;
          break;
        }
        case 201: {
          shift = 12;
          break;
        }
        case 202: {
          shift = 147;
          break;
        }
        case 203: {
          shift = 146;
          break;
        }
        case 204: {
          shift = 168;
          break;
        }
        case 205: {
          shift = 253;
          break;
        }
        case 206: {
          shift = 77;
          break;
        }
        case 207: {
          shift = 209;
          break;
        }
        case 208: {
          shift = 195;
          break;
        }
        case 209: {
          shift = 203;
          break;
        }
        case 210: {
          shift = 129;
          break;
        }
        case 211: {
          shift = 103;
          break;
        }
        case 212: {
          shift = 179;
          break;
        }
        case 213: {
          shift = 46;
          break;
        }
        case 214: {
          shift = 160;
          break;
        }
        case 215: {
          shift = 16;
          break;
        }
        case 216: {
          shift = 180;
          break;
        }
        case 217: {
          shift = 198;
          break;
        }
        case 218: {
          shift = 127;
          break;
        }
        case 219: {
          shift = 169;
          break;
        }
        case 220: {
          shift = 145;
          break;
        }
        case 221: {
          shift = 15;
          break;
        }
        case 222: {
          shift = 64;
          break;
        }
        case 223: {
          shift = 255;
          break;
        }
        case 224: {
          shift = 224;
          break;
        }
        case 225: {
          shift = 110;
          break;
        }
        case 226: {
          shift = 213;
          break;
        }
        case 227: {
          shift = 235;
          break;
        }
        case 228: {
          shift = 36;
          break;
        }
        case 229: {
          shift = 199;
          break;
        }
        case 230: {
          shift = 208;
          break;
        }
        case 231: {
          shift = 80;
          break;
        }
        case 232: {
          shift = 227;
          break;
        }
        case 233: {
          shift = 38;
          break;
        }
        case 234: {
          shift = 88;
          break;
        }
        case 235: {
          shift = 0;
          break;
        }
        case 236: {
          shift = 219;
          break;
        }
        case 237: {
          shift = 223;
          break;
        }
        case 238: {
          shift = 35;
          break;
        }
        case 239: {
          shift = 126;
          break;
        }
        case 240: {
          shift = 106;
          break;
        }
        case 241: {
          shift = 26;
          break;
        }
        case 242: {
          shift = 234;
          break;
        }
        case 243: {
          shift = 23;
          break;
        }
        case 244: {
          shift = 40;
          break;
        }
        case 245: {
          shift = 119;
          break;
        }
        case 246: {
          shift = 181;
          break;
        }
        case 247: {
          shift = 148;
          break;
        }
        case 248: {
          shift = 200;
          break;
        }
        case 249: {
          shift = 220;
          break;
        }
        case 250: {
          shift = 22;
          break;
        }
        case 251: {
          shift = 28;
          break;
        }
        case 252: {
          shift = 225;
          break;
        }
        case 253: {
          shift = 131;
          break;
        }
        case 254: {
          shift = 21;
          break;
        }
        default: {
          shift = 135;
        }
      }
      // Both starting keys come from mask XOR key: the low byte feeds evenKey and the second byte
      // feeds oddKey, each minus the shift and brought back into 0 to 255. For example, a low byte
      // of 0x10 with a shift of 0x20 gives -16, corrected to 240.
      int seed = mask ^ key;
      int evenKey = (seed & 0xFF) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xFFFF) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. After each character, its key is rotated right
      // by 3 within 8 bits and XORed with the decrypted character; for example, 0x01 rotates to
      // 0x20. Each key therefore depends on the earlier decrypted characters of the same parity.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char)(chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xFF;
        }
        else {
          chars[position] = (char)(chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xFF;
        }
      }
      // Interning makes repeated decodes and literals with the same text share one String
      // instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Declares a generic Throwable type and casts to it; callers infer RuntimeException, so checked
   * exceptions pass without a throws clause. It never returns normally, and the RuntimeException
   * return type lets callers write throw rethrowUnchecked(t).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T)thrown;
  }

  static {
    // Builds the 18 encrypted entries from two blobs in turn. The first uses a starting chunk
    // length of 4 and XOR key 75; the second uses 17 and 47.
    String[] strings = new String[18];
    int count = 0;
    String blob = "";
    int blobLength = blob.length();
    int chunkLength = 4;
    int offset = -1;
    int key = 75;
    boolean lastBlob = false;
    // Each chunk is followed by the length of the next one; every chunk is XOR-decrypted in place.
    while (true) {
      // Moves past the length character before each chunk; starting from -1, the first chunk
      // begins at offset 0. Trace: chunk [0,4), the length L is read at 4, and the next chunk is
      // [5,5+L).
      offset++;
      char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask;
        // The mask cycles every seven positions. Position 8 gives 8 mod 7 = 1, mask 110, and with
        // key 75 the XOR value is 75^110 = 37.
        switch (position % 7) {
          case 0:
            mask = 34;
            break;
          case 1:
            mask = 110;
            break;
          case 2:
            mask = 95;
            break;
          case 3:
            mask = 50;
            break;
          case 4:
            mask = 1;
            break;
          case 5:
            mask = 121;
            break;
          default:
            mask = 113;
            break;
        }
        chars[position] = (char)(chars[position] ^ (key ^ mask));
        position++;
      }
      while (position < chars.length);
      strings[count++] = new String(chars).intern();
      offset += chunkLength;
      // While the current blob has characters left, the character at offset gives the next chunk's
      // length.
      if (offset < blobLength) {
        chunkLength = blob.charAt(offset);
        continue;
      }
      // The second blob is the last one; once it is used up the loop ends.
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = blob.length();
      chunkLength = 17;
      offset = -1;
      key = 47;
      lastBlob = true;
    }
    // Entries are stored still encrypted; decodeString decrypts them on demand and keeps the
    // results in the parallel array.
    encodedStrings = strings;
    decodedStrings = new String[18];
  }
}
