package com.dranetor.sdk.properties.internal;

import com.dranetor.sdk.properties.IProperties;

import java.io.InputStream;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a property bag from XML whose root is <plugin> and whose first child element is
 * <propertybag>.
 */
public class DFOBuilder
{

    public IProperties build(InputStream stream) throws Exception
    {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory
                .newInstance();
        builderFactory.setIgnoringElementContentWhitespace(true);
        builderFactory.setIgnoringComments(true);
        builderFactory.setValidating(false);

        // Entity resolution is turned off below; each feature is optional, and a parser that lacks
        // one is left as it is.
        builderFactory.setNamespaceAware(false);

        // do not resolve external entities or external DTDs
        trySetFeature(builderFactory, "http://xml.org/sax/features/external-general-entities", false);
        trySetFeature(builderFactory, "http://xml.org/sax/features/external-parameter-entities", false);
        trySetFeature(builderFactory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

        DocumentBuilder builder = builderFactory.newDocumentBuilder();

        // set an error handler
        builder.setErrorHandler(new XMLErrorHandler());

        Document doc = null;

        // parse the xml.
        doc = builder.parse(stream);

        // The first child must be the plugin element, so a leading comment or processing
        // instruction makes the input rejected.
        Node pluginNode = doc.getFirstChild();
        if (!(pluginNode instanceof Element)
                || !pluginNode.getNodeName().equals(BO_PLUGIN_NODE_TAG))
        {
            // first element isn't the PLUGIN_NODE
            throw new java.lang.IllegalArgumentException();
        }

        Node bagNode = pluginNode.getFirstChild();

        // find the first element
        bagNode = findFirstChildByType(bagNode, Node.ELEMENT_NODE);

        if (bagNode != null && bagNode.getNodeName().equalsIgnoreCase(BAG_TAG))
        {
            // first element is the bag
            Element bagElement = (Element) bagNode;

            // create an SDKPropertybag.
            IProperties bag = new SDKPropertyBag();

            // recursively build the bag.
            buildBag(bagElement, bag);

            // return the bag we built
            return bag;
        }
        else
        {
            throw new IllegalArgumentException(
                    "The first element should be a <propertybag> node");
        }
    }

    /**
     * Quietly ignores features that the parser does not support.
     */
    private static void trySetFeature(DocumentBuilderFactory factory, String feature, boolean value)
    {
        try
        {
            factory.setFeature(feature, value);
        }
        catch (ParserConfigurationException e)
        {
            // feature not supported by this parser
        }
    }

    /**
     * Find the first child that is of parameter type 'type'
     * 
     * @param firstChild
     *            the first child of a node that we want to traverse.
     * @param type
     *            the node type that we want eg Node.ELEMENT_NODE
     */
    private Node findFirstChildByType(Node firstChild, short type)
    {
        // skip to the next node of the wanted type
        while (firstChild != null && type != firstChild.getNodeType())
            firstChild = firstChild.getNextSibling();
        return firstChild;
    }

    /**
     * Build bag - recursive method can be called on subproperties
     */
    private void buildBag(Element bagElement, IProperties bag)
    {

        // first get all child nodes.
        NodeList nodes = bagElement.getChildNodes();
        // Child elements appear in document order, so properties are added in that order;
        // non-element nodes are skipped.
        int length = nodes.getLength(); //get the number of childnodes.

        for (int i = 0; i < length; i++)
        {
            // next - process all element nodes under the bag
            Node child = nodes.item(i);

            if (child instanceof Element)
            {
                Element element = (Element) child;
                // A missing name attribute yields an empty string as the ID.
                String propertyID = element.getAttribute(NAME_ATTR);

                if (element.getNodeName().equals(BAG_TAG))
                {
                    // if we find a propertybag, then recursively call the buildBag
                    IProperties subBag = bag.addProperties(propertyID);
                    buildBag(element, subBag);
                }
                else if (element.getNodeName().equals(PROPERTY_TAG))
                {
                    // if the value is just a property
                    String type = element.getAttribute(TYPE_ATTR);
                    String flags = element.getAttribute(FLAGS_ATTR);
                    // A missing or non-numeric flags attribute throws NumberFormatException.
                    int intFlags = Integer.parseInt(flags);

                    //get the first child that is element type text
                    Node textNode = findFirstChildByType(element
                            .getFirstChild(), Node.TEXT_NODE);

                    String valueStr = textNode == null ? null
                            : textNode.getNodeValue().trim();

                    // get the correct type for the value.
                    Object value;
                    // A String property may have no text and then becomes ""; every other type
                    // needs text, which is trimmed before parsing.
                    if (type.equals(STRING_TYPE))
                    { // string
                        value = textNode == null ? "" : valueStr;
                    }
                    else if (textNode == null)
                    {
                        throw new IllegalArgumentException("element "
                                + element.getNodeName()
                                + " doesn't have a text node");
                    }
                    else if (type.equals(INT_TYPE))
                    {
                        // The "Long" type is parsed into an Integer, so a value beyond the int
                        // range throws NumberFormatException.
                        value = new Integer(valueStr);
                    }
                    else if (type.equals(BOOLEAN_TYPE))
                    {
                        // Any text other than "true", in any case, gives false.
                        value = Boolean.valueOf(valueStr.toLowerCase(Locale.ENGLISH));
                    }
                    else if (type.equals(FLOAT_TYPE))
                    {
                        value = new Float(valueStr);
                    }
                    else if (type.equals(DOUBLE_TYPE))
                    {
                        value = new Double(valueStr);
                    }
                    else
                    {
                        StringBuffer location = new StringBuffer();
                        buildLocation(location, element);

                        throw new IllegalArgumentException("Invalid type "
                                + type + ", location " + location);
                    }

                    // add the value to the bag
                    bag.add(propertyID, value, intFlags);
                }
            }
        }
    }

    /**
     * Prepends each ancestor's tag, so the result reads from the root down, for example <plugin
     * ><propertybag name="x" ><property ...>.
     */
    private void buildLocation(StringBuffer builder, Element element)
    {
        StringBuffer thisElement = new StringBuffer();
        NamedNodeMap attributes;
        Node parentNode;
        Node node;

        String tagName = element.getTagName();
        // start of tag
        thisElement.append("<").append(tagName).append(' ');

        // add attributes
        attributes = element.getAttributes();
        int length = attributes.getLength();
        for (int i = 0; i < length; i++)
        {
            node = attributes.item(i);
            thisElement.append(node.getNodeName()).append("=\"").append(
                    node.getNodeValue()).append("\" ");
        }
        // closing bracket:eg: <element name="propertybag" >
        thisElement.append(">");

        builder.insert(0, thisElement.toString());

        // check for parent to recursively build the tag
        parentNode = element.getParentNode();
        if (parentNode != null && parentNode instanceof Element)
        {
            Element parentElement = (Element) parentNode;
            buildLocation(builder, parentElement);
        }
    }

    private static final String BO_PLUGIN_NODE_TAG = "plugin";

    private static final String BAG_TAG = "propertybag";

    private static final String PROPERTY_TAG = "property";

    private static final String NAME_ATTR = "name";

    private static final String TYPE_ATTR = "type";

    private static final String FLAGS_ATTR = "flags";

    private static final String STRING_TYPE = "String";

    private static final String INT_TYPE = "Long"; // parsed into an Integer

    private static final String BOOLEAN_TYPE = "Bool";

    private static final String FLOAT_TYPE = "Float";

    private static final String DOUBLE_TYPE = "Double";

    private static final String BAG_TYPE = "Bag";

    private static final String ARRAY_TYPE = "Array";

}
